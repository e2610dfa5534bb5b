/*
 * Runs one of sixteen small callbacks, chosen by the kind byte fixed at construction, on three
 * untyped slots that the creator fills before invoke is called. Each branch casts the slots to the
 * types it expects, so the objects stored must match the chosen kind. Branches cover
 * call-signaling messages from a JSON channel, Compose scroll, layout and composition helpers, UI
 * actions such as sending text, fingerprint unlock and notification permission, and camera graph
 * configuration. Most branches return Unit. Cases 1, 5, 8, 13 and 14 return a computed value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.VibrationEffect;
import android.os.VibratorManager;
import android.util.Log;
import android.view.View;

import com.galnolia.sync.ui.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so any branch can be handed to code that expects a no-argument function and
 * simply invoked later.
 */
public final class MultiTask implements Function0 {
   /**
    * Selects the branch in invoke. Values 0 to 14 have their own case, and every other value,
    * negative bytes included, falls to the default branch.
    */
   public final byte kind;
   /**
    * The slots have no fixed type or meaning of their own. For kind 2 they hold a call controller,
    * an event name and a JSON message, while for kind 12 they hold a context, a permission
    * launcher and a boolean state.
    */
   public Object first;
   public Object second;
   public Object third;

   public MultiTask(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return switch (this.kind) {
         case 0 -> {
            TaskAction task = (TaskAction)this.first;
            TaggedCounterHolder holder = (TaggedCounterHolder)this.second;
            TaggedCounterOwner owner = (TaggedCounterOwner)this.third;
            // The task runs before the counter changes, so the decrement follows the work it
            // accounts for.
            task.run();

            AtomicInteger counter = (OwnerTaggedCounter)holder.counter;
            int ownerId = owner.tag;
            // Decrement only while the 4-bit tag at bit 27 matches the owner.
            while (true) {
               int current = counter.get();
               int tag = current >>> 27 & 0xf;
               // compareAndSet fails if another thread changed the value after get, and the loop
               // then rereads it. When the tag differs, the unchanged value is written back only
               // to confirm nothing moved. Example: with tag 3 in the top bits, low part 5 and
               // owner tag 3, the value becomes tag 3 with low part 4.
               if (counter.compareAndSet(current, tag == ownerId ? current - 1 : current)) {
                  break;
               }
            }

            yield Unit.INSTANCE;
         }
         case 1 -> {
            BringIntoViewResponderNode node = (BringIntoViewResponderNode)this.first;
            NodeCoordinator coordinates = (NodeCoordinator)this.second;
            BringIntoViewBoundsProvider alignment = (BringIntoViewBoundsProvider)this.third;
            // A null rect skips the viewport work, and the branch then returns null.
            Rect rect = BringIntoViewResponderNode.localRectOf(node, coordinates, alignment);
            Object result = null;
            if (rect != null) {
               ContentInViewNode container = node.responder;
               // A viewport size of -1 is treated as not yet placed, and using the requester in
               // that state throws.
               if (IntSize.equals(container.viewportSize, -1L)) {
                  PreconditionsKt.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
               }

               // The mask flips the top bit of both 32-bit halves of the offset that
               // relocationOffset returns, and the result is then applied to the rect.
               result = rect.translate(container.relocationOffset(rect, container.getViewportSize(), 0L) ^ 0x8000000080000000L);
            }

            yield result;
         }
         case 2 -> {
            CallController controller = (CallController)this.first;
            String event = (String)this.second;
            JsonMessage message = (JsonMessage)this.third;
            // A message with no callId, or with a callId whose content is null, is ignored for
            // every event type.
            JsonValue callIdElement = message.get("callId");
            if (callIdElement != null) {
               String callId = JsonElementHelpers.jsonPrimitive(callIdElement).getContentOrNull();
               if (callId != null) {
                  // Every event below compares against this one snapshot of the call state, taken
                  // before any branch updates it.
                  CallUiState uiState = (CallUiState)controller.callState.getValue();
                  // The switch matches string hash codes and then confirms with equals, so a
                  // different event that shares a hash falls through to break.
                  switch (event.hashCode()) {
                     case -1947852696:
                        if (event.equals("call_accepted")) {
                           // Only an outgoing call whose id matches is moved forward. An accept
                           // for any other call is ignored.
                           if (callId.equals(uiState.callId) && uiState.outgoing) {
                              controller.stopRingtoneAndVibration();
                              StateCell stateFlow = controller.callState;
                              // The state is read again here, so the copy that sets CONNECTING
                              // starts from the latest value.
                              CallUiState current = (CallUiState)stateFlow.getValue();
                              stateFlow.updateState(null, CallUiState.copy(current, CallState.CONNECTING, false, false, false, 0L, null, null, null, 8190));
                              // Connection setup runs as a coroutine in the controller's scope,
                              // after the state has already switched to CONNECTING.
                              ComposableLambdaKt.launch(controller.scope, null, null, new ConnectCallTask(controller, null), 3);
                           }
                        }
                        break;
                     case -272094295:
                        if (event.equals("call_signal")) {
                           if (callId.equals(uiState.callId)) {
                              Object data = message.get("data");
                              JsonMessage signal;
                              // The payload must be a JSON object. Any other type of data, or a
                              // missing one, drops the signal.
                              if (data instanceof JsonMessage) {
                                 signal = (JsonMessage)data;
                              } else {
                                 signal = null;
                              }

                              if (signal != null) {
                                 PeerConnection connection = controller.peerConnection;
                                 // Without a peer connection there is nowhere to apply the signal,
                                 // so it is dropped.
                                 if (connection != null) {
                                    JsonValue typeElement = signal.get("type");
                                    String type;
                                    if (typeElement != null) {
                                       type = JsonElementHelpers.jsonPrimitive(typeElement).getContentOrNull();
                                    } else {
                                       type = null;
                                    }

                                    if (type != null) {
                                       switch (type.hashCode()) {
                                          case 104075: {
                                             if (!type.equals("ice")) {
                                                break;
                                             }

                                             JsonValue midElement = signal.get("sdpMid");
                                             String sdpMid;
                                             // A missing sdpMid, or one whose content is null,
                                             // becomes an empty string.
                                             if (midElement == null || (sdpMid = JsonElementHelpers.jsonPrimitive(midElement).getContentOrNull()) == null) {
                                                sdpMid = "";
                                             }

                                             int lineIndex = 0;
                                             JsonValue indexElement = signal.get("sdpMLineIndex");
                                             // sdpMLineIndex defaults to 0 when absent. Content
                                             // that is not a whole number becomes a
                                             // NumberFormatException that carries the decoder's
                                             // message.
                                             if (indexElement != null) {
                                                JsonPrimitiveValue primitive = JsonElementHelpers.jsonPrimitive(indexElement);

                                                long index;
                                                try {
                                                   index = JsonElementHelpers.getLong(primitive);
                                                } catch (JsonDecodingException e) {
                                                   throw new NumberFormatException(e.message);
                                                }

                                                // A value outside the int range is rejected instead
                                                // of being truncated. For example, 4294967296 fails
                                                // with "4294967296 is not an Int".
                                                if (-2147483648L > index || index > 2147483647L) {
                                                   String error = primitive.getContentOrNull() + " is not an Int";
                                                   throw new NumberFormatException(error);
                                                }

                                                lineIndex = (int)index;
                                             }

                                             Object candidateElement = signal.get("candidate");
                                             String candidateSdp = JsonElementHelpers.jsonPrimitive((JsonValue)candidateElement).getContentOrNull();
                                             IceCandidate candidate = new IceCandidate(sdpMid, lineIndex, candidateSdp);
                                             // The flag check and the choice between applying the
                                             // candidate and queuing it run under the queue's
                                             // lock. This makes them one step for any other code
                                             // that locks the same list.
                                             synchronized (controller.pendingIceCandidates) {
                                                if (controller.isOfferHandled) {
                                                   connection.addIceCandidate(candidate);
                                                } else {
                                                   controller.pendingIceCandidates.add(candidate);
                                                }
                                             }
                                             break;
                                          }
                                          case 105650780: {
                                             if (!type.equals("offer")) {
                                                break;
                                             }

                                             SessionDescription.Type offerType = SessionDescription.Type.OFFER;
                                             Object sdpElement = signal.get("sdp");
                                             String sdp = JsonElementHelpers.jsonPrimitive((JsonValue)sdpElement).getContentOrNull();
                                             SessionDescription description = new SessionDescription(offerType, sdp);
                                             // The observer gets the controller and the connection
                                             // before the fence, so both writes are visible before
                                             // it is passed to setRemoteDescription.
                                             SdpObserverTask observer = new SdpObserverTask((byte)2);
                                             observer.third = controller;
                                             observer.second = connection;
                                             VarHandle.storeStoreFence();
                                             connection.setRemoteDescription(observer, description);
                                             break;
                                          }
                                          case -1412808770: {
                                             if (!type.equals("answer")) {
                                                break;
                                             }

                                             SessionDescription.Type answerType = SessionDescription.Type.ANSWER;
                                             Object sdpElement = signal.get("sdp");
                                             String sdp = JsonElementHelpers.jsonPrimitive((JsonValue)sdpElement).getContentOrNull();
                                             SessionDescription description = new SessionDescription(answerType, sdp);
                                             // An answer only needs the controller in its
                                             // observer, unlike the offer path, which also stores
                                             // the connection.
                                             SdpResultTask observer = new SdpResultTask((byte)15);
                                             observer.first = controller;
                                             VarHandle.storeStoreFence();
                                             connection.setRemoteDescription(observer, description);
                                             break;
                                          }
                                          default:
                                             break;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        break;
                     case 291469543:
                        if (event.equals("call_incoming")) {
                           // While a call is active, any new incoming call is answered with a
                           // call_reject carrying its callId, and the current state is left
                           // unchanged.
                           if (controller.isCallActive()) {
                              // Already busy: reject the new call.
                              SignalingChannel signaling = controller.signaling;
                              LinkedHashMap map = new LinkedHashMap<>();
                              // The argument order is value, map, key, so the reply object is t
                              // set to call_reject plus the callId.
                              JsonFields.putString("call_reject", map, "t");
                              JsonFields.putString(callId, map, "callId");
                              JsonMessage reply = new JsonMessage();
                              reply.content = map;
                              signaling.send(reply);
                           } else {
                              JsonValue videoElement = message.get("video");
                              String videoFlag;
                              if (videoElement != null) {
                                 videoFlag = JsonElementHelpers.jsonPrimitive(videoElement).getContentOrNull();
                              } else {
                                 videoFlag = null;
                              }

                              // Video is enabled only when the field's content is exactly "true".
                              // A missing field or any other text means audio only.
                              boolean video = Intrinsics.areEqual(videoFlag, "true");
                              StateCell stateFlow = controller.callState;
                              CallState incomingState = CallState.INCOMING;
                              // The caller id defaults to 0 when "from" is missing or not numeric.
                              // For example, "42" gives 42 and "abc" gives 0.
                              long peerId = 0L;
                              JsonValue fromElement = message.get("from");
                              if (fromElement != null) {
                                 String from = JsonElementHelpers.jsonPrimitive(fromElement).getContentOrNull();
                                 if (from != null) {
                                    Long parsed = StringsKt.toLongOrNull(from);
                                    if (parsed != null) {
                                       peerId = parsed;
                                    }
                                 }
                              }

                              JsonValue nameElement = message.get("fromName");
                              String peerName;
                              if (nameElement == null || (peerName = JsonElementHelpers.jsonPrimitive(nameElement).getContentOrNull()) == null) {
                                 peerName = "";
                              }

                              CallUiState incoming = new CallUiState(incomingState, callId, peerId, peerName, video, false, video, video, 7744);
                              // The INCOMING state is published before any ringing starts, so a
                              // ringtone or vibration failure cannot hide the call.
                              stateFlow.updateState(null, incoming);
                              Context context = controller.context;

                              // Any Throwable from the ringtone or vibrator is caught and wrapped,
                              // and the result is discarded, so the listener below is still
                              // notified.
                              try {
                                 Ringtone ringtone = null;
                                 // When no default ringtone is available, controller.ringtone is
                                 // set to null and only vibration is attempted.
                                 Ringtone defaultRingtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(1));
                                 if (defaultRingtone != null) {
                                    AudioAttributes audio = new AudioAttributes.Builder().setUsage(6).setContentType(4).build();
                                    defaultRingtone.setAudioAttributes(audio);
                                    defaultRingtone.setLooping(true);
                                    defaultRingtone.play();
                                    ringtone = defaultRingtone;
                                 }

                                 controller.ringtone = ringtone;
                                 // The timings alternate off and on: 0 ms off, 800 ms on, 800 ms
                                 // off. A repeat index of 0 loops the pattern until it is
                                 // cancelled elsewhere.
                                 VibrationEffect effect = VibrationEffect.createWaveform(new long[]{0L, 800L, 800L}, 0);
                                 context.getSystemService(VibratorManager.class).getDefaultVibrator().vibrate(effect);
                              } catch (Throwable e) {
                                 PoolingContainerKt.createFailure(e);
                              }

                              // The listener, if one is set, receives the state read after the
                              // update above.
                              SignalingChannel listener = controller.stateListener;
                              if (listener != null) {
                                 listener.send(controller.callState.getValue());
                              }
                           }
                        }
                        break;
                     case 1918101913:
                        if (event.equals("call_ended")) {
                           // The end is applied only to the matching call while it is active. A
                           // missing reason, or one with null content, becomes "ended".
                           if (callId.equals(uiState.callId) && controller.isCallActive()) {
                              JsonValue reasonElement = message.get("reason");
                              String reason;
                              if (reasonElement == null || (reason = JsonElementHelpers.jsonPrimitive(reasonElement).getContentOrNull()) == null) {
                                 reason = "ended";
                              }

                              controller.endCall(reason);
                           }
                        }
                        break;
                     case 1931574182:
                        if (event.equals("call_taken")) {
                           // A call taken on another device ends this one only while it is still
                           // ringing as INCOMING, and the reason "taken" is used.
                           if (callId.equals(uiState.callId) && uiState.state == CallState.INCOMING) {
                              controller.endCall("taken");
                           }
                        }
                        break;
                     default:
                        break;
                  }
               }
            }

            yield Unit.INSTANCE;
         }
         case 3 -> {
            CoroutineScope scope = (CoroutineScope)this.first;
            MutableState input = (MutableState)this.second;
            String target = (String)this.third;
            // Surrounding whitespace is trimmed, so "  hi " is sent as "hi".
            String text = StringsKt.trim((String)input.getValue()).toString();
            // The input is cleared at once, before the send coroutine runs, so the field empties
            // without waiting for the send to finish.
            input.setValue("");
            ComposableLambdaKt.launch(scope, null, null, new SendTextTask(target, text, null, (byte)2), 3);

            yield Unit.INSTANCE;
         }
         case 4 -> {
            MessageEntity attachment = (MessageEntity)this.first;
            Function0 onReady = (Function0)this.second;
            Function0 onPhoto = (Function0)this.third;
            // State 2 takes priority over the photo check. Any other state with a type other than
            // photo does nothing.
            if (attachment.state == 2) {
               onReady.invoke();
            } else if (Intrinsics.areEqual(attachment.type, "photo")) {
               onPhoto.invoke();
            }

            yield Unit.INSTANCE;
         }
         case 5 -> {
            ItemListSource source = (ItemListSource)this.first;
            ItemListProvider provider = (ItemListProvider)this.second;
            KeyedItemsConfig config = (KeyedItemsConfig)this.third;
            BackgroundKt target = source.target;
            List items = provider.items();
            // The provider's current items are stored under the config's key, and the value
            // returned by put becomes the branch's result.
            yield target.put(config.key.value, items);
         }
         case 6 -> {
            ContentInViewNode node = (ContentInViewNode)this.first;
            ScrollDeltaHolder result = (ScrollDeltaHolder)this.second;
            ViewportExtent bounds = (ViewportExtent)this.third;
            Unit unit = Unit.INSTANCE;
            BringIntoViewRequestPriorityQueue requests = node.bringIntoViewRequests;

            // Resume pending requests, newest first, while their rects are already visible.
            while (true) {
               MutableVector queue = requests.requests;
               int size = queue.size;
               if (size == 0) {
                  break;
               }

               if (size == 0) {
                  PoolingContainerListener.throwNoSuchElement("MutableVector is empty.");
                  yield null;
               }

               size--;
               Rect rect = (Rect)((BringIntoViewRequest)queue.content[size]).bounds.invoke();
               // A request whose bounds are null counts as satisfied and is resumed. The loop
               // stops at the first request that is not fully visible, leaving it and every older
               // request queued.
               if (rect == null ? false : !ContentInViewNode.isMaxVisible(node, rect, 0L, 0L, 3)) {
                  break;
               }

               MutableVector pending = requests.requests;
               ((BringIntoViewRequest)pending.removeAt(pending.size - 1)).continuation.resumeWith(unit);
            }

            // Tracking of the focused child stops once its bounds are fully visible. Null bounds
            // leave tracking on.
            if (node.trackingFocusedChild) {
               Rect focused = (Rect)node.focusedBounds.invoke();
               if (focused != null && ContentInViewNode.isMaxVisible(node, focused, 0L, 0L, 3)) {
                  node.trackingFocusedChild = false;
               }
            }

            // The delta is handed back to the caller through the holder, because the branch itself
            // returns Unit.
            result.delta = node.calculateScrollDelta(bounds, 0L);
            yield unit;
         }
         case 7 -> {
            ComposerImpl composer = (ComposerImpl)this.first;
            ChangeList scope = (ChangeList)this.second;
            ComposerReader reader = (ComposerReader)this.third;
            ReaderTrackingState tracker = composer.changeListWriter;
            ChangeList previousScope = tracker.changeList;

            try {
               // Each replaced field is restored by a finally block, in reverse order, so the
               // composer and tracker get their earlier values back even when the body throws.
               tracker.changeList = scope;
               ComposerReader previousReader = composer.reader;
               int[] previousIndices = composer.nodeCountOverrides;
               MutableIntObjectMap previousValues = composer.nodeCountVirtualOverrides;
               // The node-count overrides are cleared so the nested work sees none. The saved
               // arrays are put back afterwards.
               composer.nodeCountOverrides = null;
               composer.nodeCountVirtualOverrides = null;

               try {
                  composer.reader = reader;
                  boolean previousFlag = tracker.implicitRootStart;
                  try {
                     tracker.implicitRootStart = false;
                     throw null;
                  } finally {
                     tracker.implicitRootStart = previousFlag;
                  }
               } finally {
                  composer.reader = previousReader;
                  composer.nodeCountOverrides = previousIndices;
                  composer.nodeCountVirtualOverrides = previousValues;
               }
            } finally {
               tracker.changeList = previousScope;
            }
         }
         case 8 -> {
            State contentState = (State)this.first;
            LazyListState state = (LazyListState)this.second;
            LazyItemScopeImpl scope = (LazyItemScopeImpl)this.third;
            LazyListIntervalContent content = (LazyListIntervalContent)contentState.getValue();
            // Keys are built only for the nearest visible range, not for the whole list.
            IntProgression range = (IntRange)state.scrollPosition.nearestRangeState.getValue();
            MutableIntervalList keyMap = new MutableIntervalList((byte)3);
            MutableIntervalList intervals = content.intervals;
            int start = range.getFirst();
            if (start < 0) {
               PreconditionsKt.throwIllegalStateException("negative nearestRange.first");
            }

            // The range is clipped to the item count, which is held in intervals.start. Example: a
            // range of 10..40 over 30 items gives end 29, which is 20 keys starting at index 10.
            int end = Math.min(range.getLast(), intervals.start - 1);
            // A range that lies wholly past the last item yields an empty map, an empty key array
            // and a start of 0.
            if (end < start) {
               keyMap.entries = ObjectIntMapKt.empty;
               keyMap.keys = new Object[0];
               keyMap.start = 0;
            } else {
               int count = end - start + 1;
               keyMap.keys = new Object[count];
               keyMap.start = start;
               MutableObjectIntMap indices = new MutableObjectIntMap(count);
               MutableVector entries = (MutableVector)intervals.entries;
               if (start < 0 || start >= intervals.start) {
                  PreconditionsKt.throwIndexOutOfBoundsException("Index " + start + ", size " + intervals.start);
               }

               if (end < 0 || end >= intervals.start) {
                  PreconditionsKt.throwIndexOutOfBoundsException("Index " + end + ", size " + intervals.start);
               }

               if (end < start) {
                  PreconditionsKt.throwIllegalArgumentException("toIndex (" + end + ") should be not smaller than fromIndex (" + start + ")");
               }

               // The binary search finds the interval that holds start. The loop then walks
               // forward one interval at a time while each interval begins at or before end.
               int entryIndex = IntervalListKt.binarySearch(start, entries);
               int intervalStart = ((Interval)entries.content[entryIndex]).startIndex;

               while (intervalStart <= end) {
                  Interval interval = (Interval)entries.content[entryIndex];
                  int intervalSize = interval.size;
                  Function1 keyFactory = interval.value.key;
                  int intervalOffset = interval.startIndex;
                  // Only the overlap between this interval and start..end is visited. The key
                  // factory takes the index relative to the interval, while the map stores the
                  // absolute index.
                  int index = Math.max(start, intervalOffset);
                  int last = Math.min(end, intervalOffset + intervalSize - 1);
                  if (index <= last) {
                     while (true) {
                        Object key = keyFactory.invoke(index - intervalOffset);
                        if (key == null) {
                           // When the factory returns null, a DefaultLazyKey built from the
                           // absolute index stands in, so every slot gets a key.
                           key = new DefaultLazyKey(index);
                        }

                        indices.set(index, key);
                        ((Object[])keyMap.keys)[index - keyMap.start] = key;
                        if (index == last) {
                           break;
                        }

                        index++;
                     }
                  }

                  intervalStart += intervalSize;
                  entryIndex++;
               }

               keyMap.entries = indices;
            }

            // Fences around the provider's construction make the map and the provider fields
            // visible before the provider is returned and shared.
            VarHandle.storeStoreFence();
            LazyListItemProvider itemProvider = new LazyListItemProvider();
            itemProvider.state = state;
            itemProvider.intervalContent = content;
            itemProvider.itemScope = scope;
            itemProvider.keyIndexMap = keyMap;
            VarHandle.storeStoreFence();
            yield itemProvider;
         }
         case 9 -> {
            Function2 block = (Function2)this.first;
            Ref.ObjectRef nodeRef = (Ref.ObjectRef)this.second;
            ScopeKey key = (ScopeKey)this.third;
            KeyedScopeNode owner = (KeyedScopeNode)nodeRef.element;
            MutableScatterMap cache = owner.scopes;
            // The scope map is created on first use and stored on the owner, so later calls reuse
            // it.
            if (cache == null) {
               long[] emptyBits = ScatterMapKt.emptyGroup;
               cache = new MutableScatterMap();
               owner.scopes = cache;
            }

            Object entry = cache.get(key);
            // One KeyScope is kept per key. A new key creates a scope and caches it, and a
            // repeated key reuses the cached one.
            if (entry == null) {
               entry = new KeyScope(owner);
               cache.set(key, entry);
            }

            KeyScope semantics = (KeyScope)entry;
            // The mark is reset before each run of the block, whether the scope is new or reused.
            semantics.marked = false;
            block.invoke(semantics, key);
            yield Unit.INSTANCE;
         }
         case 10 -> {
            Function1 update = (Function1)this.first;
            NodeCoordinator node = (NodeCoordinator)this.second;
            Ref.BooleanRef changedRef = (Ref.BooleanRef)this.third;
            Rect bounds = Rect.zero;
            ReusableGraphicsLayerScope scope = NodeCoordinator.graphicsLayerScope;
            // The update writes into one shared reusable scope. Its shape, clip and outline are
            // then compared against what the node last stored.
            update.invoke(scope);
            boolean sameShape = Intrinsics.areEqual(node.shape, scope.shape);
            boolean clipChanged = node.clip != scope.clip;
            Outline outline = scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
            boolean sameOutline = Intrinsics.areEqual(node.outlineBounds, outline.getBounds());
            // The flag reports only a change in outline bounds. A change in shape or clip alone
            // leaves it false.
            changedRef.element = !sameOutline;
            // The node's stored shape, clip and bounds are copied only when something differs, so
            // an unchanged layer does no extra work.
            if (!sameShape || clipChanged || !sameOutline) {
               node.shape = scope.shape;
               node.clip = scope.clip;
               Outline current = scope.outline;
               Rect outlineBounds;
               if (current == null || (outlineBounds = current.getBounds()) == null) {
                  // Without an outline or its bounds, the stored bounds fall back to Rect.zero.
                  outlineBounds = bounds;
               }

               node.outlineBounds = outlineBounds;
               Outline latest = scope.outline;
               if (latest != null) {
                  Rect rect = latest.getBounds();
                  if (rect != null) {
                     // The outline's bounds are rounded to whole pixels before being stored.
                     // Rect.zero remains when there is no outline.
                     IntRect rounded = IconButtonKt.roundToIntRect(rect);
                     bounds = new Rect(rounded.left, rounded.top, rounded.right, rounded.bottom);
                  }
               }

               node.roundedBounds = bounds;
               // The layer is invalidated only after an earlier run has set it, and only when clip
               // toggled or clipping is on with a new shape. The first run therefore never
               // invalidates.
               if (node.layerSet && (clipChanged || node.clip && !sameShape)) {
                  node.layoutNode.invalidateLayer();
               }
            }

            // Setting this after the comparison is what makes later runs eligible for the
            // invalidation above.
            node.layerSet = true;
            yield Unit.INSTANCE;
         }
         case 11 -> {
            MainActivity activity = (MainActivity)this.first;
            Function0 onSuccess = (Function0)this.second;
            MutableState enabled = (MutableState)this.third;
            // Both callbacks are fully built and fenced before authenticate receives them. Success
            // calls onSuccess, and failure gets the enabled state to act on.
            ProviderTask successTask = new ProviderTask((byte)1);
            successTask.first = onSuccess;
            VarHandle.storeStoreFence();
            StateTask failureTask = new StateTask((byte)14);
            failureTask.first = enabled;
            VarHandle.storeStoreFence();
            activity.authenticate("Enable fingerprint unlock", successTask, failureTask);
            yield Unit.INSTANCE;
         }
         case 12 -> {
            Context context = (Context)this.first;
            ActivityResultLauncher launcher = (ActivityResultLauncher)this.second;
            // When the state is true, the app's notification settings screen opens for this
            // package. Otherwise the notification permission request is launched.
            if ((Boolean)((MutableState)this.third).getValue()) {
               Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                     .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
               context.startActivity(intent);
            } else {
               launcher.launch("android.permission.POST_NOTIFICATIONS");
            }

            yield Unit.INSTANCE;
         }
         case 13 -> {
            Anchor anchor = (Anchor)this.first;
            SlotReader layout = (SlotReader)this.second;
            FollowingGroupsSource source = (FollowingGroupsSource)this.third;
            if (anchor != null) {
               // The reader moves forward by the distance from its current position to the anchor.
               // A null anchor leaves it where it is.
               layout.advanceBy(layout.anchorIndex(anchor) - layout.current);
            }

            List visible = FingerprintKt.groupsFrom(layout, null, layout.current, null);
            SlotTableGroup lastItem = (SlotTableGroup)CollectionHelpers.lastOrNull(visible);
            Integer lastKey;
            if (lastItem != null) {
               lastKey = lastItem.key;
            } else {
               lastKey = null;
            }

            List extra = source.groupsAfter(lastKey);
            // When both lists have groups, the first extra group is replaced by a new group built
            // from its start and the last visible key. The rest of the extra groups are kept.
            if (lastKey != null && !extra.isEmpty()) {
               SlotTableGroup head = (SlotTableGroup)CollectionHelpers.first(extra);
               List rest = CollectionHelpers.dropFirst(extra);
               extra = CollectionHelpers.plus(PaddingKt.listOf(new SlotTableGroup(head.start, null, lastKey)), rest);
            }

            ArrayList combined = CollectionHelpers.plus(visible, extra);
            boolean more = source.hasMore();
            // The result pairs the visible groups, followed by the extra ones, with the source's
            // flag for whether more remain.
            yield new SlotTableWalkResult(combined, more);
         }
         case 14 -> {
            CameraSessionValues session = (CameraSessionValues)this.first;
            CameraGraphConfigFactory factory = (CameraGraphConfigFactory)this.second;
            CameraGraphDevice device = (CameraGraphDevice)this.third;
            CameraSessionConfig config;
            // A config is used only once the session reports it is configured. Otherwise the mode
            // is 0 and the config is null.
            if (((CameraSessionState)session.state.getValue()).isConfigured()) {
               config = (CameraSessionConfig)session.config.getValue();
            } else {
               config = null;
            }

            int mode;
            // Modes 1 and 0 stay as they are, and any other mode value, for example 5, is passed
            // through to the factory unchanged.
            if (config != null) {
               mode = config.operatingMode;
               if (mode == 1) {
                  mode = 1;
               } else if (mode != 0) {
                  if (mode == 0 || mode == 1) {
                     Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");
                     UnreachableValueFailure.fail("Unit");
                     yield null;
                  }
               } else {
                  mode = 0;
               }
            } else {
               mode = 0;
            }

            // The factory receives the chosen mode and config together with the session's current
            // parameters and default parameters, and its result is the branch's result.
            yield factory.create(mode, config, false, device, null, (Map)session.parameters.getValue(), (Map)session.defaultParameters.getValue());
         }
         default -> {
            View view = (AbstractComposeView)this.first;
            DisposeOnDetachListener attachListener = (DisposeOnDetachListener)this.second;
            PoolingContainerListener callback = (PoolingContainerListener)this.third;
            // The attach listener is removed first, then the callback is removed from the view's
            // pooling listener holder. After that, neither fires for this view.
            view.removeOnAttachStateChangeListener(attachListener);
            PoolingContainerKt.listenerHolder(view).listeners.remove(callback);
            yield Unit.INSTANCE;
         }
      };
   }
}
