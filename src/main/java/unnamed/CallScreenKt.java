/*
 * Draws a full-screen call interface with Compose, driven by the UI state that a shared call
 * controller exposes as an observed flow. CallScreen decides whether the call uses video, works
 * out which microphone and camera permissions it needs, and starts two effects: one keyed on the
 * launch intent and one keyed on the call state. It then stacks remote video, a corner camera
 * preview, a caller header or a compact status pill, a bottom gradient and a row of round buttons
 * built by CallActionButton. VideoView wraps a WebRTC surface renderer, and callStatusText turns
 * the state and a one-second ticker into the status line. Each composable rebuilds its remembered
 * callbacks only when their captured inputs change, and registers a restart block so the runtime
 * can recompose it on its own.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.galnolia.sync.data.ClientSettings;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Full-screen call UI: remote and local video, caller details, status and call controls.
public abstract class CallScreenKt {

    /**
     * Root composable of the call screen: launchIntent decides the initial video mode when its
     * action is "start", and onFinish is handed to the permission-result handler and to both
     * effects so they can close the screen; changed carries the caller's stability flags for these
     * two arguments.
     */
    public static final void CallScreen(Intent launchIntent, Function0 onFinish, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1554585913);
        // Each parameter gets a two-bit slot in dirty: launchIntent adds 4 when its instance
        // differs from the last composition and 2 when it is the same, and onFinish adds 32 or 16
        // in the same way.
        int dirty = changed | (composer.changedInstance(launchIntent) ? 4 : 2) | (composer.changedInstance(onFinish) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and both slots carry their unchanged flag,
        // that is when dirty & 0x13 equals 18 (2 + 16); any changed argument makes the comparison
        // false and forces the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CallController callController = SessionController.callController();
            // Every later getValue() on this holder reads the current CallUiState and subscribes
            // this scope, so each new state object emitted by the controller recomposes the whole
            // screen.
            State uiStateHolder = PaddingKt.collectAsState(callController.callState, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocalsKt.localContext);
            // Read fresh at every composition; it is used only to hide the caller's name while a
            // call is ringing in on a locked device.
            boolean locked = context.getSystemService(KeyguardManager.class).isKeyguardLocked();
            boolean video;
            // A fresh "start" launch takes the video flag from the intent's "video" extra,
            // defaulting to false, instead of from the UI state; any other action, including a
            // null one, uses the flag already held in the current UI state.
            if (Intrinsics.areEqual(launchIntent.getAction(), "start")) {
                video = launchIntent.getBooleanExtra("video", false);
            } else {
                video = ((CallUiState) uiStateHolder.getValue()).video;
            }
            // The microphone is always requested and the camera only for video calls, so the array
            // holds one entry for an audio call and two for a video call, with RECORD_AUDIO first.
            ListBuilder permissionList = PaddingKt.createListBuilder();
            permissionList.add("android.permission.RECORD_AUDIO");
            if (video) {
                permissionList.add("android.permission.CAMERA");
            }
            String[] permissions = (String[]) PaddingKt.build(permissionList).toArray(new String[0]);
            ActivityResultContract contract = new ActivityResultContract((byte) 0);
            // The permission-result handler is rebuilt whenever any value it captures changes: the
            // state holder, the controller, onFinish (its dirty slot equals 32 when changed), the
            // launch intent or the video flag; it is also built on first composition, when the
            // slot still holds the empty marker.
            boolean holderChanged = composer.changed(uiStateHolder) | composer.changedInstance(callController);
            int onFinishDirty = dirty & 0x70;
            boolean callbackInvalid = holderChanged | onFinishDirty == 32 | composer.changedInstance(launchIntent) | composer.changed(video);
            Object resultCallback = composer.rememberedValue();
            EmptySlotMarker empty = ComposerCompanion.empty;
            if (callbackInvalid || resultCallback == empty) {
                CallIntentHandler callIntentHandler = new CallIntentHandler((byte) 0);
                resultCallback = callIntentHandler;
                callIntentHandler.controller = callController;
                callIntentHandler.onFinish = onFinish;
                callIntentHandler.intent = launchIntent;
                callIntentHandler.video = video;
                callIntentHandler.uiState = uiStateHolder;
                // The fields are assigned after construction, so this store-store fence keeps
                // those writes ordered before the reference is handed to the composer and the
                // launcher.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(resultCallback);
            }
            // Results from launching this launcher, such as a permission request, are delivered to
            // the remembered handler built above with the current controller, intent and video
            // flag.
            ActivityResultLauncher permissionLauncher = EffectsKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, composer, 0);
            // Linear scan that sets granted to true only if every permission check returns 0,
            // PackageManager.PERMISSION_GRANTED, and stops at the first one that is missing; for a
            // video call with the microphone allowed and the camera denied, index 1 fails and
            // granted is false.
            int length = permissions.length;
            int index = 0;
            boolean granted;
            while (true) {
                if (index >= length) {
                    granted = true;
                    break;
                }
                String permission = permissions[index];
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    granted = false;
                    break;
                }
                index++;
            }
            // The launch effect captures every value tested here, so changing any of them,
            // including granted after the user answers a permission prompt, rebuilds the effect
            // object before it is handed to LaunchedEffect.
            boolean launchInvalid = composer.changedInstance(launchIntent) | composer.changedInstance(callController) | composer.changed(granted)
                    | composer.changedInstance(permissionLauncher) | composer.changedInstance(permissions) | composer.changed(video) | composer.changedInstance(context)
                    | composer.changed(uiStateHolder) | onFinishDirty == 32;
            Object launchEffect = composer.rememberedValue();
            if (launchInvalid || launchEffect == empty) {
                launchEffect = new CallLaunchEffect(launchIntent, callController, context, onFinish, video, granted, permissionLauncher,
                        permissions, uiStateHolder, null);
                composer.updateRememberedValue(launchEffect);
            }
            // LaunchedEffect restarts its coroutine only when its key changes, so this block
            // starts once per launch intent instance; a rebuilt lambda on its own does not restart
            // a running effect.
            EffectsKt.LaunchedEffect((Function2) launchEffect, composer, launchIntent);
            // The state value read here is used as the key of the second effect, so that effect is
            // cancelled and launched again on every change of call state.
            CallState callState = ((CallUiState) uiStateHolder.getValue()).state;
            boolean stateInvalid = composer.changed(uiStateHolder) | composer.changedInstance(callController) | onFinishDirty == 32;
            Object stateEffect = composer.rememberedValue();
            if (stateInvalid || stateEffect == empty) {
                CallEndedEffect effect = new CallEndedEffect(callController, onFinish, uiStateHolder, null, (byte) 2);
                composer.updateRememberedValue(effect);
                stateEffect = effect;
            }
            // Runs again each time the call state changes, for example from INCOMING to ACTIVE,
            // using the most recently remembered effect object with the current controller and
            // onFinish.
            EffectsKt.LaunchedEffect((Function2) stateEffect, composer, callState);
            FillElement fillMaxSize = SizeKt.fillMaxSize;
            // The root box fills the screen with a solid background and stacks its children from
            // the top-start corner, so later children draw over earlier ones.
            Modifier rootModifier = BackgroundKt.background(fillMaxSize, AlignAndColorKt.Color(4279309336L), BackgroundKt.rectangleShape);
            Alignment topStart = LayoutNodeSetters.topStart;
            BoxMeasurePolicy rootPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int rootKey = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap rootLocals = composer.currentLocalMap();
            Modifier rootMaterialized = PaddingKt.materialize(composer, rootModifier);
            // Emitting a layout node always follows the same steps: open a reusable node, create
            // or reuse it, then apply the measure policy, composition locals, key hash and
            // modifier through the property setters.
            composer.startReusableNode();
            Function0 nodeFactory = ComposeUiNode.constructor;
            // When the composer is inserting, this slot has no node yet and one is created;
            // otherwise the existing node is reused and only the properties that differ are
            // written.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertySetter setMeasurePolicy = LayoutNodeSetters.setMeasurePolicy;
            ComposeNodes.set(setMeasurePolicy, composer, rootPolicy);
            NodePropertySetter setLocals = LayoutNodeSetters.setResolvedCompositionLocals;
            ComposeNodes.set(setLocals, composer, rootLocals);
            NodePropertySetter setCompositeKey = LayoutNodeSetters.setCompositeKeyHash;
            ComposeNodes.set(setCompositeKey, composer, rootKey);
            ComposeNodes.update(composer);
            NodePropertySetter setModifier = LayoutNodeSetters.setModifier;
            ComposeNodes.set(setModifier, composer, rootMaterialized);
            // Remote video fills the screen.
            if (((CallUiState) uiStateHolder.getValue()).video && ((CallUiState) uiStateHolder.getValue()).remoteVideo != null) {
                // Each branch opens a replace group with its own key, and the empty else branch
                // still opens and closes one, so switching between showing and hiding the video
                // replaces that group cleanly instead of misreading slots.
                composer.startReplaceGroup(-840235172);
                VideoTrack remoteVideo = ((CallUiState) uiStateHolder.getValue()).remoteVideo;
                // The remote view is never mirrored and is not a media overlay, so it stays
                // beneath the local preview surface.
                VideoView(remoteVideo, false, fillMaxSize, false, composer, 3504, 16);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-840136189);
                composer.end(false);
            }
            boolean videoCall = ((CallUiState) uiStateHolder.getValue()).video;
            ModifierCompanion modifierRoot = ModifierCompanion.instance;
            // Local camera preview in the corner.
            if (videoCall && ((CallUiState) uiStateHolder.getValue()).localVideo != null
                    && ((CallUiState) uiStateHolder.getValue()).cameraOn) {
                composer.startReplaceGroup(-840070593);
                VideoTrack localVideo = ((CallUiState) uiStateHolder.getValue()).localVideo;
                // The preview uses the controller's mirror setting, sits top-end inside the safe
                // drawing area with 16 of padding, measures 110 by 160 with corners rounded by 12,
                // and passes true for the overlay flag so its surface is placed above the
                // full-screen remote surface.
                VideoView(localVideo, callController.mirrorLocalVideo,
                        ClipKt.clip(SizeKt.size(AlignAndColorKt.align(PaddingKt.padding(BackgroundKt.safeDrawingPadding(modifierRoot), 16.0F), LayoutNodeSetters.topEnd), 110.0F, 160.0F), RoundedCornerShapeKt.RoundedCornerShape(12.0F)), true,
                        composer, 27648, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-839789981);
                composer.end(false);
            }
            // The header is hidden only when all three hold: video is on, a remote track exists
            // and the state is ACTIVE; an active voice call, or a video call whose remote track is
            // still null, keeps the header.
            boolean showHeader;
            if (((CallUiState) uiStateHolder.getValue()).video && ((CallUiState) uiStateHolder.getValue()).remoteVideo != null
                    && ((CallUiState) uiStateHolder.getValue()).state == CallState.ACTIVE) {
                showHeader = false;
            } else {
                showHeader = true;
            }
            if (showHeader) {
                composer.startReplaceGroup(-839645583);
                // A column centered at the top, pushed down 96 below the safe drawing inset, holds
                // the avatar, title and status text.
                Modifier headerModifier = PaddingKt.padding(BackgroundKt.safeDrawingPadding(AlignAndColorKt.align(modifierRoot, LayoutNodeSetters.topCenter)), 0.0F, 96.0F, 0.0F, 0.0F, 13);
                AxisAlignment centerHorizontally = LayoutNodeSetters.centerHorizontally;
                ColumnMeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(FingerprintKt.top, centerHorizontally, composer, 48);
                int headerKey = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap headerLocals = composer.currentLocalMap();
                Modifier headerMaterialized = PaddingKt.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(setMeasurePolicy, composer, headerPolicy);
                ComposeNodes.set(setLocals, composer, headerLocals);
                ComposeNodes.set(setCompositeKey, composer, headerKey);
                ComposeNodes.update(composer);
                ComposeNodes.set(setModifier, composer, headerMaterialized);
                // The caller's name is hidden on the lock screen while the call is ringing in.
                String name;
                // Using an empty string here makes the blank checks below skip the avatar and fall
                // back to another title, so the peer's name is never rendered in this case.
                if (locked && ((CallUiState) uiStateHolder.getValue()).state == CallState.INCOMING) {
                    name = "";
                } else {
                    name = ((CallUiState) uiStateHolder.getValue()).peerName;
                }
                // Both branches open a replace group with different keys, and the single end call
                // after the if closes whichever one was opened.
                if (!StringsKt.isBlank(name)) {
                    composer.startReplaceGroup(-1761600616);
                    AppScreens.Avatar(name, 96, composer, 48, 0);
                } else {
                    composer.startReplaceGroup(1224971130);
                }
                composer.end(false);
                ComposeNodes.Spacer(composer, SizeKt.height(modifierRoot, 16.0F));
                // A blank name is replaced by the display name from client settings, read at
                // composition time; for an incoming call on a locked device the title therefore
                // shows that setting instead of the peer's name.
                String title = StringsKt.isBlank(name) ? ((ClientSettings) SessionController.clientSettings.getValue()).displayName : name;
                long white = Color.white;
                TextKt.Text(title, null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.localTypography)).headlineSmall, composer,
                        384, 0, 131066);
                ComposeNodes.Spacer(composer, SizeKt.height(modifierRoot, 8.0F));
                // The status line sits 8 below the title in white at 70% alpha and is recomputed
                // by callStatusText, whose ticker recomposes it once a second.
                TextKt.Text(callStatusText((CallUiState) uiStateHolder.getValue(), composer), null, Color.copy(0.7F, white), 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                // end(true) closes the column's layout node and end(false) closes the replace
                // group that wraps it.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-838920989);
                composer.end(false);
            }
            // When the header is hidden, during an active call with remote video, the status
            // appears instead as a small pill at the top-start: 20 in from the safe drawing area,
            // on black at 35% alpha with corners rounded by 8, and inner padding of 8 and 4.
            if (!showHeader) {
                composer.startReplaceGroup(-838826222);
                String status = callStatusText((CallUiState) uiStateHolder.getValue(), composer);
                long white = Color.white;
                TextKt.Text(status,
                        PaddingKt.padding(BackgroundKt.background(PaddingKt.padding(BackgroundKt.safeDrawingPadding(AlignAndColorKt.align(modifierRoot, topStart)), 20.0F), Color.copy(0.35F, Color.black), RoundedCornerShapeKt.RoundedCornerShape(8.0F)),
                                8.0F, 4.0F),
                        white, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262136);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-838523197);
                composer.end(false);
            }
            // Dark gradient behind the controls at the bottom.
            Alignment bottomCenter = LayoutNodeSetters.bottomCenter;
            Modifier bottomAligned = AlignAndColorKt.align(modifierRoot, bottomCenter);
            FillElement fillMaxWidth = SizeKt.fillMaxWidth;
            // The gradient box is aligned to the bottom center, spans the full width and is 220
            // tall, so it darkens the area behind the buttons over both video and plain
            // backgrounds.
            Modifier scrimModifier = SizeKt.height(bottomAligned.then(fillMaxWidth), 220.0F);
            Color[] gradientColors = new Color[2];
            gradientColors[0] = Color.box(Color.transparent);
            long black = Color.black;
            gradientColors[1] = Color.box(Color.copy(0.6F, black));
            List colors = PaddingKt.asList(gradientColors);
            // An offset packs x into the high 32 bits and y into the low 32 bits as raw float
            // bits; start is (0, 0) and end is (0, +infinity), so the gradient runs vertically
            // from transparent at the top to 60% black at the bottom, with the infinite end taken
            // as the full height of the area.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            LinearGradient gradient = new LinearGradient();
            gradient.colors = colors;
            gradient.start = start;
            gradient.end = end;
            VarHandle.storeStoreFence();
            BoxKt.Box(scrimModifier.then(new BackgroundElement(0L, gradient, BackgroundKt.rectangleShape, 1)), composer, 0);
            // The control row spans the full width at the bottom, 40 above the bottom safe drawing
            // inset, with buttons spaced evenly and centered vertically.
            Modifier controlsModifier = PaddingKt.padding(BackgroundKt.safeDrawingPadding(AlignAndColorKt.align(modifierRoot, bottomCenter).then(fillMaxWidth)), 0.0F, 0.0F, 0.0F, 40.0F, 7);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(FingerprintKt.spaceEvenly, LayoutNodeSetters.centerVertically, composer, 54);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap rowLocals = composer.currentLocalMap();
            Modifier rowMaterialized = PaddingKt.materialize(composer, controlsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, rowPolicy);
            ComposeNodes.set(setLocals, composer, rowLocals);
            ComposeNodes.set(setCompositeKey, composer, rowKey);
            ComposeNodes.update(composer);
            ComposeNodes.set(setModifier, composer, rowMaterialized);
            // The button set is chosen by the ordinal of the call state: 0 shows nothing, 2 shows
            // Decline and Answer, 5 shows nothing, and every other ordinal shows the in-call
            // controls; these branches, and the ones in callStatusText, depend on the declaration
            // order of CallState.
            int ordinal = ((CallUiState) uiStateHolder.getValue()).state.ordinal();
            if (ordinal != 0) {
                if (ordinal == 2) {
                    composer.startReplaceGroup(-2114602335);
                    ImageVector declineIcon = EffectsKt.callEnd();
                    Color declineColor = Color.box(CallScreenColors.hangUp);
                    boolean declineInvalid = composer.changedInstance(callController);
                    Object onDecline = composer.rememberedValue();
                    if (declineInvalid || onDecline == empty) {
                        CallControlAction declineAction = new CallControlAction((byte) 0);
                        onDecline = declineAction;
                        declineAction.controller = callController;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onDecline);
                    }
                    // The Decline button is 72 across and drawn in the hang-up color; defaults 16
                    // leaves enabled at its default of false, so it uses the tint with a white
                    // icon.
                    CallActionButton(declineIcon, "Decline", declineColor, 72, false, (Function0) onDecline, composer, 3120, 16);
                    // Answer shows a video camera icon for video calls and a phone icon otherwise,
                    // matching the kind of call being offered.
                    ImageVector answerIcon = ((CallUiState) uiStateHolder.getValue()).video ? VideocamKt.videocam() : IntervalListKt.getCall();
                    Color answerColor = Color.box(CallScreenColors.answer);
                    // The answer action captures the context, the granted flag, the launcher, the
                    // permission array and the controller, so it is rebuilt whenever any of them
                    // changes and a click always sees the grant state from the latest composition.
                    boolean answerInvalid = composer.changedInstance(context) | composer.changed(granted) | composer.changedInstance(permissionLauncher)
                            | composer.changedInstance(permissions) | composer.changedInstance(callController);
                    Object onAnswer = composer.rememberedValue();
                    if (answerInvalid || onAnswer == empty) {
                        AnswerCallAction answerAction = new AnswerCallAction();
                        onAnswer = answerAction;
                        answerAction.context = context;
                        answerAction.controller = callController;
                        answerAction.granted = granted;
                        answerAction.launcher = permissionLauncher;
                        answerAction.permissions = permissions;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onAnswer);
                    }
                    CallActionButton(answerIcon, "Answer", answerColor, 72, false, (Function0) onAnswer, composer, 3120, 16);
                    composer.end(false);
                } else if (ordinal != 5) {
                    composer.startReplaceGroup(-2114117712);
                    ImageVector micIcon;
                    if (((CallUiState) uiStateHolder.getValue()).micOn) {
                        // Each icon vector is built from its path only on first use, then kept in
                        // a static field that later compositions read directly; every icon uses a
                        // 24 by 24 viewport with a black fill.
                        micIcon = MicKt.mic;
                        if (micIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidColor fill = new SolidColor(black);
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(12.0F, 14.0F);
                            path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
                            path.lineTo(15.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.close();
                            path.moveTo(17.3F, 11.0F);
                            path.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
                            path.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
                            path.lineTo(5.0F, 11.0F);
                            path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                            path.lineTo(11.0F, 21.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-3.28F);
                            path.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
                            path.horizontalLineToRelative(-1.7F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            micIcon = builder.build();
                            MicKt.mic = micIcon;
                        }
                    } else {
                        micIcon = PoolingContainerKt.micOff;
                        if (micIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MicOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidColor fill = new SolidColor(black);
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(19.0F, 11.0F);
                            path.horizontalLineToRelative(-1.7F);
                            path.curveToRelative(0.0F, 0.74F, -0.16F, 1.43F, -0.43F, 2.05F);
                            path.lineToRelative(1.23F, 1.23F);
                            path.curveToRelative(0.56F, -0.98F, 0.9F, -2.09F, 0.9F, -3.28F);
                            path.close();
                            path.moveTo(14.98F, 11.17F);
                            path.curveToRelative(0.0F, -0.06F, 0.02F, -0.11F, 0.02F, -0.17F);
                            path.lineTo(15.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                            path.verticalLineToRelative(0.18F);
                            path.lineToRelative(5.98F, 5.99F);
                            path.close();
                            path.moveTo(4.27F, 3.0F);
                            path.lineTo(3.0F, 4.27F);
                            path.lineToRelative(6.01F, 6.01F);
                            path.lineTo(9.01F, 11.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.33F, 3.0F, 2.99F, 3.0F);
                            path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                            path.lineToRelative(1.66F, 1.66F);
                            path.curveToRelative(-0.71F, 0.33F, -1.5F, 0.52F, -2.31F, 0.52F);
                            path.curveToRelative(-2.76F, 0.0F, -5.3F, -2.1F, -5.3F, -5.1F);
                            path.lineTo(5.0F, 11.0F);
                            path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                            path.lineTo(11.0F, 21.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-3.28F);
                            path.curveToRelative(0.91F, -0.13F, 1.77F, -0.45F, 2.54F, -0.9F);
                            path.lineTo(19.73F, 21.0F);
                            path.lineTo(21.0F, 19.73F);
                            path.lineTo(4.27F, 3.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            micIcon = builder.build();
                            PoolingContainerKt.micOff = micIcon;
                        }
                    }
                    // The Mute button is drawn highlighted, with a white container and black icon,
                    // when the microphone is off, so the highlight marks the muted state.
                    boolean muted = !((CallUiState) uiStateHolder.getValue()).micOn;
                    boolean muteInvalid = composer.changedInstance(callController);
                    Object onMute = composer.rememberedValue();
                    if (muteInvalid || onMute == empty) {
                        CallControlAction muteAction = new CallControlAction((byte) 1);
                        onMute = muteAction;
                        muteAction.controller = callController;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onMute);
                    }
                    // defaults 12 marks tint and icon size as defaulted, so the button gets no
                    // tint and the 56 size.
                    CallActionButton(micIcon, "Mute", null, 0, muted, (Function0) onMute, composer, 48, 12);
                    // The camera toggle and camera flip appear only for video calls, inside their
                    // own replace group so audio calls keep a stable slot layout.
                    if (((CallUiState) uiStateHolder.getValue()).video) {
                        composer.startReplaceGroup(-2113958527);
                        ImageVector cameraIcon;
                        if (((CallUiState) uiStateHolder.getValue()).cameraOn) {
                            cameraIcon = VideocamKt.videocam();
                        } else {
                            cameraIcon = VideocamOffKt.videocamOff;
                            if (cameraIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VideocamOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidColor fill = new SolidColor(black);
                                PathBuilder path = new PathBuilder((byte) 1);
                                path.moveTo(21.0F, 6.5F);
                                path.lineToRelative(-4.0F, 4.0F);
                                path.verticalLineTo(7.0F);
                                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                                path.horizontalLineTo(9.82F);
                                path.lineTo(21.0F, 17.18F);
                                path.verticalLineTo(6.5F);
                                path.close();
                                path.moveTo(3.27F, 2.0F);
                                path.lineTo(2.0F, 3.27F);
                                path.lineTo(4.73F, 6.0F);
                                path.horizontalLineTo(4.0F);
                                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                                path.verticalLineToRelative(10.0F);
                                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                                path.horizontalLineToRelative(12.0F);
                                path.curveToRelative(0.21F, 0.0F, 0.39F, -0.08F, 0.54F, -0.18F);
                                path.lineTo(19.73F, 21.0F);
                                path.lineTo(21.0F, 19.73F);
                                path.lineTo(3.27F, 2.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                                cameraIcon = builder.build();
                                VideocamOffKt.videocamOff = cameraIcon;
                            }
                        }
                        // The camera button is highlighted when the camera is off, matching the
                        // mute button's convention.
                        boolean cameraOff = !((CallUiState) uiStateHolder.getValue()).cameraOn;
                        boolean cameraInvalid = composer.changedInstance(callController);
                        Object onCamera = composer.rememberedValue();
                        if (cameraInvalid || onCamera == empty) {
                            CallControlAction cameraAction = new CallControlAction((byte) 2);
                            onCamera = cameraAction;
                            cameraAction.controller = callController;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onCamera);
                        }
                        CallActionButton(cameraIcon, "Camera", null, 0, cameraOff, (Function0) onCamera, composer, 48, 12);
                        ImageVector flipIcon = ComposableLambdaKt.cameraswitch();
                        boolean flipInvalid = composer.changedInstance(callController);
                        Object onFlip = composer.rememberedValue();
                        if (flipInvalid || onFlip == empty) {
                            CallControlAction flipAction = new CallControlAction((byte) 3);
                            onFlip = flipAction;
                            flipAction.controller = callController;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onFlip);
                        }
                        // defaults 28 also leaves enabled at false, so the flip button is never
                        // highlighted.
                        CallActionButton(flipIcon, "Flip camera", null, 0, false, (Function0) onFlip, composer, 48, 28);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2113683681);
                        composer.end(false);
                    }
                    ImageVector speakerIcon;
                    if (((CallUiState) uiStateHolder.getValue()).speakerOn) {
                        speakerIcon = VolumeUpKt.volumeUp;
                        if (speakerIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                    96);
                            SolidColor fill = new SolidColor(black);
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(3.0F, 9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.lineToRelative(5.0F, 5.0F);
                            path.lineTo(12.0F, 4.0F);
                            path.lineTo(7.0F, 9.0F);
                            path.lineTo(3.0F, 9.0F);
                            path.close();
                            path.moveTo(16.5F, 12.0F);
                            path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                            path.verticalLineToRelative(8.05F);
                            path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                            path.close();
                            path.moveTo(14.0F, 3.23F);
                            path.verticalLineToRelative(2.06F);
                            path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                            path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
                            path.verticalLineToRelative(2.06F);
                            path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                            path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            speakerIcon = builder.build();
                            VolumeUpKt.volumeUp = speakerIcon;
                        }
                    } else {
                        speakerIcon = LookaheadDelegateKt.phoneInTalk;
                        if (speakerIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PhoneInTalk", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            SolidColor fill = new SolidColor(black);
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(20.0F, 15.5F);
                            path.curveToRelative(-1.25F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
                            path.curveToRelative(-0.35F, -0.11F, -0.74F, -0.03F, -1.02F, 0.24F);
                            path.lineToRelative(-2.2F, 2.2F);
                            path.curveToRelative(-2.83F, -1.44F, -5.15F, -3.75F, -6.59F, -6.59F);
                            path.lineToRelative(2.2F, -2.21F);
                            path.curveToRelative(0.28F, -0.26F, 0.36F, -0.65F, 0.25F, -1.0F);
                            path.curveTo(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.lineTo(4.0F, 3.0F);
                            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.curveToRelative(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-3.5F);
                            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.close();
                            path.moveTo(19.0F, 12.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.curveToRelative(0.0F, -4.97F, -4.03F, -9.0F, -9.0F, -9.0F);
                            path.verticalLineToRelative(2.0F);
                            path.curveToRelative(3.87F, 0.0F, 7.0F, 3.13F, 7.0F, 7.0F);
                            path.close();
                            path.moveTo(15.0F, 12.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                            path.verticalLineToRelative(2.0F);
                            path.curveToRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            speakerIcon = builder.build();
                            LookaheadDelegateKt.phoneInTalk = speakerIcon;
                        }
                    }
                    // Unlike mute and camera, the speaker button is highlighted when the speaker
                    // is on.
                    boolean speakerOn = ((CallUiState) uiStateHolder.getValue()).speakerOn;
                    boolean speakerInvalid = composer.changedInstance(callController);
                    Object onSpeaker = composer.rememberedValue();
                    if (speakerInvalid || onSpeaker == empty) {
                        CallControlAction speakerAction = new CallControlAction((byte) 4);
                        onSpeaker = speakerAction;
                        speakerAction.controller = callController;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onSpeaker);
                    }
                    CallActionButton(speakerIcon, "Speaker", null, 0, speakerOn, (Function0) onSpeaker, composer, 48, 12);
                    ImageVector hangUpIcon = EffectsKt.callEnd();
                    Color hangUpColor = Color.box(CallScreenColors.hangUp);
                    boolean hangUpInvalid = composer.changedInstance(callController);
                    Object onHangUp = composer.rememberedValue();
                    if (hangUpInvalid || onHangUp == empty) {
                        CallControlAction hangUpAction = new CallControlAction((byte) 5);
                        onHangUp = hangUpAction;
                        hangUpAction.controller = callController;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onHangUp);
                    }
                    // Hang up is 64 across in the hang-up color, slightly smaller than the
                    // incoming-call buttons.
                    CallActionButton(hangUpIcon, "Hang up", hangUpColor, 64, false, (Function0) onHangUp, composer, 3120, 16);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2114167715);
                    composer.end(false);
                }
            } else {
                // This empty branch covers ordinal 0 and shares its group key with the ordinal 5
                // branch, since both emit no buttons.
                composer.startReplaceGroup(-2114167715);
                composer.end(false);
            }
            // The first end(true) closes the control row's node and the second closes the root
            // box's node, matching the two reusable nodes opened above.
            composer.end(true);
            composer.end(true);
        } else {
            // Nothing changed and skipping is allowed, so the composer keeps everything this group
            // emitted last time.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed by itself; the stored block calls
        // CallScreen again with the same intent and callback.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            CallScreenRestartLambda block = new CallScreenRestartLambda((byte) 1);
            block.intent = launchIntent;
            block.onFinish = onFinish;
            VarHandle.storeStoreFence();
            scope.restart = block;
        }
    }

    /**
     * Draws a circular filled icon button; defaults bits 4, 8 and 16 mark tint, iconSize and
     * enabled as not supplied, which resolves them to null, 56 and false, and enabled here decides
     * only the highlight colors.
     */
    public static final void CallActionButton(ImageVector icon, String label, Color tint, int iconSize, boolean enabled, Function0 onClick,
            ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(-125211080);
        // Same two-bit slot scheme as in CallScreen: icon uses bits 1-2, tint 7-8, iconSize 10-11,
        // enabled 13-14 and onClick 16-17.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        int tintDefault = defaults & 4;
        int dirtyTint;
        Color tintValue;
        // A defaulted tint is marked with both bits of its slot, 0x180, so it never counts as
        // changed.
        if (tintDefault != 0) {
            dirtyTint = dirty | 0x180;
            tintValue = tint;
        } else {
            tintValue = tint;
            dirtyTint = dirty | (composer.changed(tint) ? 256 : 128);
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirtyTint |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyTint |= composer.changed(iconSize) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyTint | 0x6000;
        } else {
            dirtyEnabled = dirtyTint | (composer.changed(enabled) ? 16384 : 8192);
        }
        int dirtyAll = dirtyEnabled | (composer.changedInstance(onClick) ? 131072 : 65536);
        // The body is skipped only when every checked slot shows its unchanged bit, i.e. dirtyAll
        // & 0x12493 equals 0x12492; any changed argument runs it again.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            // Defaults are applied here, after the skip check, so the dirty flags describe the
            // arguments exactly as passed.
            if (tintDefault != 0) {
                tintValue = null;
            }
            if (sizeDefault != 0) {
                iconSize = 56;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            Modifier sizeModifier = SizeKt.size(ModifierCompanion.instance, iconSize);
            RoundedCornerShape shape = RoundedCornerShapeKt.CircleShape;
            // An explicit tint wins; otherwise "enabled" buttons are drawn white with a black icon.
            long container = tintValue != null ? tintValue.value : enabled ? Color.white : Color.copy(0.15F, Color.white);
            // The icon is black only for an untinted highlighted button; tinted or plain buttons
            // get a white icon. Examples: Decline gives the hang-up color with white, Mute with
            // the mic off gives white with black, and Mute with the mic on gives 15% white with
            // white.
            long content = tintValue == null && enabled ? Color.black : Color.white;
            long disabled = Color.unspecified;
            ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.localColorScheme);
            // The default filled-icon-button colors are stored on the color scheme instance and
            // built from its tokens only the first time; here they serve only as a template for
            // copy.
            IconButtonColors defaultColors = colorScheme.defaultFilledIconButtonColorsCached;
            if (defaultColors == null) {
                long defaultContainer = ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.containerColor);
                long defaultContent = ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.color);
                long disabledContainerBase = ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.disabledContainerColor);
                long disabledContainer = Color.copy(FilledIconButtonTokens.disabledContainerOpacity, disabledContainerBase);
                long disabledContentBase = ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.disabledColor);
                long disabledContent = Color.copy(FilledIconButtonTokens.disabledOpacity, disabledContentBase);
                defaultColors = new IconButtonColors(defaultContainer, defaultContent, disabledContainer, disabledContent);
                colorScheme.defaultFilledIconButtonColorsCached = defaultColors;
            }
            // All four colors are overridden, and both disabled colors are left unspecified, so
            // the container and content colors set above are the ones that matter.
            IconButtonColors buttonColors = defaultColors.copy(container, content, disabled, disabled);
            // The button's content lambda captures the icon, label and size, and
            // rememberComposableLambda keeps one lambda instance per key while its captured fields
            // are refreshed.
            CallButtonIconContent buttonContent = new CallButtonIconContent((byte) 0);
            buttonContent.icon = icon;
            buttonContent.label = label;
            buttonContent.size = iconSize;
            VarHandle.storeStoreFence();
            // dirtyAll >> 15 & 0xe moves onClick's flags from bits 16-17 into bits 1-2, the slot
            // of FilledIconButton's first parameter, so a stable onClick can still be skipped
            // downstream.
            IconButtonKt.FilledIconButton(onClick, sizeModifier, false, shape, buttonColors, ComposableLambdaKt.rememberComposableLambda(-128902376, buttonContent, composer), composer,
                    dirtyAll >> 15 & 0xe | 0x180000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the resolved values together with the original changed and
            // defaults; iconSize is stored as a byte and changed as a short, and both are widened
            // again when the function is re-invoked.
            CallActionButtonRestarter block = new CallActionButtonRestarter();
            block.icon = icon;
            block.label = label;
            block.tint = tintValue;
            block.iconSize = (byte) iconSize;
            block.enabled = enabled;
            block.onClick = onClick;
            block.changed = (short) changed;
            block.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.restart = block;
        }
    }

    /**
     * Shows a WebRTC video track on a SurfaceViewRenderer hosted in an AndroidView; mirror flips
     * the image, and zOrderMediaOverlay, defaulting to false through defaults bit 16, puts the
     * surface above other surfaces.
     */
    public static final void VideoView(VideoTrack track, boolean mirror, Modifier modifier, boolean zOrderMediaOverlay,
            ComposerImpl composer, int changed, int defaults) {
        composer.startRestartGroup(-1332957478);
        int dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(mirror) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int overlayDefault = defaults & 0x10;
        if (overlayDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(zOrderMediaOverlay) ? 16384 : 8192;
        }
        // The body runs unless each of the five argument slots carries its unchanged bit, i.e.
        // dirty & 0x2493 equals 0x2492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (overlayDefault != 0) {
                zOrderMediaOverlay = false;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocalsKt.localContext);
            // The renderer is created only when the slot is empty, so one renderer lives for as
            // long as this call site stays in composition; the overlay flag is read only at
            // creation, and later changes to it have no effect.
            Object cached = composer.rememberedValue();
            EmptySlotMarker empty = ComposerCompanion.empty;
            if (cached == empty) {
                SurfaceViewRenderer created = new SurfaceViewRenderer(context);
                cached = created;
                // The renderer is set up with the EGL context from the shared call controller,
                // scales to fill the view while cropping to keep the aspect ratio, and uses the
                // hardware scaler.
                created.init(SessionController.callController().eglBase().getEglBaseContext(), null);
                created.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                created.setEnableHardwareScaler(true);
                if (zOrderMediaOverlay) {
                    created.setZOrderMediaOverlay(true);
                }
                composer.updateRememberedValue(cached);
            }
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) cached;
            // This disposable effect is keyed on the renderer alone, so its setup runs once for
            // each renderer and its disposal runs when the renderer leaves composition.
            boolean rendererChanged = composer.changedInstance(renderer);
            Object disposeEffect = composer.rememberedValue();
            if (rendererChanged || disposeEffect == empty) {
                VideoRendererAction disposeAction = new VideoRendererAction((byte) 1);
                disposeEffect = disposeAction;
                disposeAction.renderer = renderer;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(disposeEffect);
            }
            EffectsKt.DisposableEffect(renderer, (Function1) disposeEffect, composer);
            // Keyed on both the track and the renderer: when the track instance changes, the old
            // effect is disposed and a new one runs with the new track.
            boolean sinkInvalid = composer.changedInstance(track) | composer.changedInstance(renderer);
            Object sinkEffect = composer.rememberedValue();
            if (sinkInvalid || sinkEffect == empty) {
                VideoTrackSinkEffect sinkAction = new VideoTrackSinkEffect((byte) 10);
                sinkEffect = sinkAction;
                sinkAction.track = track;
                sinkAction.renderer = renderer;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(sinkEffect);
            }
            EffectsKt.DisposableEffect(track, renderer, (Function1) sinkEffect, composer);
            // The view factory captures the renderer, so AndroidView gets this existing renderer
            // instead of a new view each time.
            boolean factoryInvalid = composer.changedInstance(renderer);
            Object factoryCached = composer.rememberedValue();
            if (factoryInvalid || factoryCached == empty) {
                VideoRendererAction factoryAction = new VideoRendererAction((byte) 0);
                factoryCached = factoryAction;
                factoryAction.renderer = renderer;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(factoryCached);
            }
            Function1 factory = (Function1) factoryCached;
            // Bit 32 in the mirror slot means mirror changed since the last composition, which
            // forces a new update lambda carrying the new value.
            boolean mirrorChanged = (dirty & 0x70) == 32;
            Object update = composer.rememberedValue();
            if (mirrorChanged || update == empty) {
                VideoViewMirrorUpdate updateAction = new VideoViewMirrorUpdate();
                update = updateAction;
                updateAction.mirror = mirror;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(update);
            }
            // dirty >> 3 & 0x70 shifts the modifier's flags from bits 7-8 down to bits 4-5, the
            // slot of AndroidView's second parameter.
            AndroidView_androidKt.AndroidView(factory, modifier, (Function1) update, composer, dirty >> 3 & 0x70, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            VideoViewRestarter block = new VideoViewRestarter();
            block.track = track;
            block.mirror = mirror;
            block.modifier = modifier;
            block.mediaOverlay = zOrderMediaOverlay;
            block.changed = (short) changed;
            block.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.restart = block;
        }
    }

    /**
     * Returns the status line for a call state; it is composable because it reads a ticker, and it
     * calls that ticker before branching so the number and order of composable calls are the same
     * in every state.
     */
    public static final String callStatusText(CallUiState uiState, ComposerImpl composer) {
        // The ticker refreshes once per 1000 ms, and the value it returns is used below as
        // milliseconds against connectedAt, so the elapsed time updates every second while this
        // text is shown.
        long now = ComposeHelpers.rememberTicker(6, 0, 1000L, composer);
        boolean video = uiState.video;
        int ordinal = uiState.state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                // A known end reason maps to its own message; a null or
                                // unrecognised reason falls through to "Call ended".
                                String endReason = uiState.endReason;
                                if (endReason != null) {
                                    switch (endReason) {
                                        case "offline":
                                            return "You're offline";
                                        case "failed":
                                            return "Call dropped";
                                        case "missed":
                                            return "No answer";
                                        case "unavailable":
                                            return "Not available";
                                        case "rejected":
                                            return "Call declined";
                                        case "busy":
                                            return "Busy";
                                        case "taken":
                                            return "Answered on another device";
                                        case "cancelled":
                                            return "Call cancelled";
                                        default:
                                            break;
                                    }
                                }
                                return "Call ended";
                            }
                            // Reached only for an ordinal above 5, which would mean a state with
                            // no matching branch.
                            FatalPeerException.noWhenBranch();
                            return null;
                        }
                        // Elapsed call time as m:ss.
                        long seconds = (now - uiState.connectedAt) / 1000L;
                        if (seconds < 0L) {
                            seconds = 0L;
                        }
                        return String.format("%d:%02d",
                                Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)}, 2));
                    }
                    return "Connecting\u2026";
                }
                if (video) {
                    return "Incoming video call";
                }
                return "Incoming call";
            }
            if (video) {
                return "Video calling\u2026";
            }
            return "Calling\u2026";
        }
        // Ordinal 0 gives an empty status line, matching the empty control row that CallScreen
        // shows for that state.
        return "";
    }
}
