/*
 * Robolectric tests of many small helpers, from camera configuration and binder proxies to
 * dialogs, action bar animation and saved state. JUnit makes a new test instance for each method,
 * so the field initializers build a fresh activity for every test, tearDown closes it, and got
 * collects callback arguments and proxy calls in the order they happen. Tests that change shared
 * state, such as the quirk list, restore it in finally.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.AbsSavedState;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
	/**
	 * The proxy writes this interface descriptor and the fake remote checks it with
	 * enforceInterface, so a mismatch makes the transaction throw.
	 */
	static final String ACCESSOR = "com.google.android.gms.common.internal.IAccountAccessor";

	@Test
	public void holders() {
		List<String> calls = new ArrayList<>();
		PairInvoker invoker = new PairInvoker((byte) 0);
		invoker.first = x -> calls.add("1" + x);
		invoker.second = x -> calls.add("2" + x);
		// The invoker calls first and then second with the same argument, and returns the NoResult
		// marker instead of either result.
		assertSame(NoResult.VALUE, invoker.invoke("v"));
		assertEquals(asList("1v", "2v"), calls);
		BindingHolder holder = new BindingHolder();
		holder.binding = new Envelope();
		holder.unbind();
		assertNull(holder.binding);
		assertEquals(0, CoroutineStackTraceUtils.flag);
	}

	@Test
	public void failureInfo() {
		// Robolectric's clock only moves when advanced, so the measured duration is exactly 50 ms.
		long start = SystemClock.elapsedRealtime() - 50;
		FailureInfo retry = new FailureInfo(start, new RetryableException("busy", null));
		assertTrue(retry.category == 2 && retry.durationMs == 50);
		TimeoutException timeout = new TimeoutException("slow", null);
		WrappedException bare = new WrappedException("w", null);
		// A wrapper whose cause is a timeout counts as retryable, category 2 like
		// RetryableException, and reports the timeout as its cause; a wrapper with no cause stays
		// its own cause, with category 0.
		FailureInfo timedOut = new FailureInfo(start, new WrappedException("w", timeout)), unwrapped = new FailureInfo(start, bare);
		assertTrue(timedOut.category == 2 && timedOut.cause == timeout && unwrapped.category == 0 && unwrapped.cause == bare);
		// Any other cause, here IllegalArgumentException, gives category 1.
		assertEquals(1, new FailureInfo(start, new WrappedException("w", new IllegalArgumentException())).category);
	}

	@Test
	public void cameraIdentifier() {
		CameraIdentifier a = new CameraIdentifier(), b = new CameraIdentifier();
		a.cameraIds = new ArrayList<>(asList("0"));
		b.cameraIds = new ArrayList<>(asList("0", "1"));
		b.compatId = new CameraCompatId("2");
		assertEquals("0", a.getInternalId());
		assertEquals("CameraIdentifier{cameraIds=0,1, compatId=2}", b.toString());
		// Matching ids are not enough for equality; the compat id must match too, and then the
		// hashes agree as well.
		a.cameraIds.add("1");
		assertNotEquals(a, b);
		a.compatId = new CameraCompatId("2");
		assertTrue(a.equals(b) && a.hashCode() == b.hashCode());
		// With two ids getInternalId fails, while a single id is returned directly.
		assertEquals("getInternalId() is only available for single-camera identifiers.",
				assertThrows(IllegalArgumentException.class, b::getInternalId).getMessage());
	}

	/**
	 * Reads the template type of the repeating capture, then that of the capture template option.
	 */
	static List<Integer> templates(Config c) {
		return asList(((SessionConfig) c.retrieveOption(CameraOptions.CANDIDATE_OPTIONS)).repeatingCapture.templateType,
				((CaptureTemplate) c.retrieveOption(CameraOptions.ROTATION_MODE)).templateType);
	}

	@Test
	public void useCaseConfigs() {
		UseCaseConfigFactory f = new UseCaseConfigFactory();
		f.provider = new ConfigSource(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
		// For image capture the second argument changes only the second template, 2 giving 5 and 0
		// giving 2; video uses 3 for both.
		assertEquals(asList(1, 5), templates(f.getConfig(CaptureType.IMAGE_CAPTURE, 2)));
		assertEquals(asList(1, 2), templates(f.getConfig(CaptureType.IMAGE_CAPTURE, 0)));
		assertEquals(asList(3, 3), templates(f.getConfig(CaptureType.VIDEO_CAPTURE, 0)));
		assertFalse(f.getConfig(CaptureType.IMAGE_CAPTURE, 0).containsOption(ImageOutputConfig.TARGET_RESOLUTION));
		assertNotNull(f.getConfig(CaptureType.PREVIEW, 0).retrieveOption(ImageOutputConfig.TARGET_RESOLUTION));
		// QuirkFinder.get() hands back a shared list, so the quirk is removed in finally to keep
		// it out of other tests; while it is present, video uses template 1 for both.
		QuirkFinder.get().quirks.add(new PreviewUnderExposureQuirk());
		try {
			assertEquals(asList(1, 1), templates(f.getConfig(CaptureType.VIDEO_CAPTURE, 0)));
		} finally {
			QuirkFinder.get().quirks.clear();
		}
	}

	@Test
	public void surfaceWrapper() {
		Surface surface = new Surface(new SurfaceTexture(1));
		// A dynamic proxy that logs each method name to got and returns the real surface, a
		// logging image proxy, or null for any other method.
		ImageReaderProxy reader = (ImageReaderProxy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ImageReaderProxy.class}, (p, m, args) -> {
			got.add(m.getName());
			return m.getName().equals("getSurface") ? surface : m.getName().equals("acquireLatestImage")
					? Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ImageProxy.class}, (q, n, x) -> got.add("image." + n.getName())) : null;
		});
		SynchronizedSurfaceWrapper wrapper = new SynchronizedSurfaceWrapper(reader);
		ImageProxy image = wrapper.acquireLatestImage();
		// Release waits while an image is still open, so the reader is not closed yet.
		wrapper.markClosedAndRelease();
		assertFalse(got.contains("close"));
		image.close();
		// Only the first image close is forwarded, and it triggers the pending reader close; the
		// second close adds nothing.
		image.close();
		assertEquals(asList("getSurface", "acquireLatestImage", "clearOnImageAvailableListener", "image.close", "close"), got);
		assertFalse(surface.isValid());
	}

	@Test
	public void accountInfoParcel() {
		Binder binder = new Binder();
		// The lambda is the IInterface, and its asBinder returns this same binder.
		binder.attachInterface(() -> binder, ACCESSOR);
		AccountInfoParcelable info = new AccountInfoParcelable();
		info.versionCode = 2;
		info.accountAccessor = binder;
		info.account = new Account(7, "resolve");
		info.suppressSync = true;
		Parcel parcel = Parcel.obtain();
		info.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		AccountInfoParcelable read = AccountInfoParcelable.CREATOR.createFromParcel(parcel);
		// requireAuth was never set and reads back false; after the round trip, equality holds
		// over every written field.
		assertTrue(read.versionCode == 2 && read.suppressSync && !read.requireAuth);
		assertEquals(info, read);
		read.account = Account.SUCCESS;
		assertNotEquals(info, read);
	}

	@Test
	public void binderProxy() {
		Binder remote = new Binder() {
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				data.enforceInterface(ACCESSOR);
				// Code 2 replies with an exception; any other code doubles the int read from the
				// request.
				if (code == 2) reply.writeException(new SecurityException("denied"));
				else {
					reply.writeNoException();
					reply.writeInt(data.readInt() * 2);
				}
				return true;
			}
		};
		AccountAccessorProxy proxy = new AccountAccessorProxy(remote, ACCESSOR, (byte) 1);
		Parcel request = proxy.obtainRequestParcel();
		request.writeInt(21);
		// The 21 written into the request comes back doubled as 42 in the reply.
		assertEquals(42, proxy.transactForResult(request, 1).readInt());
		// The exception in the reply is rethrown with its message, both when a reply is wanted and
		// when it is not.
		assertEquals("denied", assertThrows(SecurityException.class, () -> proxy.transactForResult(proxy.obtainRequestParcel(), 2)).getMessage());
		assertThrows(SecurityException.class, () -> proxy.transact(proxy.obtainRequestParcel(), 2));
	}

	@Test
	public void connectionCallbackAndFeatureKey() {
		List<Account> reported = new ArrayList<>();
		BaseGmsClient client = new BaseGmsClient(reported::add);
		new ConnectionCallback(client, 0, null).deliver();
		new ConnectionCallback(client, 7, null).deliver();
		// Status 0 reports the shared SUCCESS account; any other status is reported as new
		// Account(status, null).
		assertEquals(asList(Account.SUCCESS, new Account(7, null)), reported);
		FeatureKey x = new FeatureKey(), y = new FeatureKey();
		x.key = y.key = new ApiKey("maps");
		assertTrue(x.equals(y) && x.hashCode() == y.hashCode());
		assertEquals("FeatureKey{key=maps, feature=null}", x.toString());
		y.feature = new Feature("tiles", 1);
		// Setting feature on only one key breaks equality, which held on key alone while both
		// features were null.
		assertNotEquals(x, y);
	}

	final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
	final Activity activity = screen.get();
	final List<Object> got = new ArrayList<>();

	@After
	public void tearDown() {
		screen.close();
	}

	@Test
	public void alertDialogFragment() {
		AlertDialogFragment given = new AlertDialogFragment();
		given.customDialog = new Dialog(activity);
		// A supplied dialog is returned as it is, and cancel hands that dialog to the listener.
		assertSame(given.customDialog, given.onCreateDialog(null));
		given.cancelListener = got::add;
		given.onCancel(given.customDialog);
		assertEquals(asList(given.customDialog), got);
		// Without a dialog, and before being added to an activity, creating one throws.
		assertThrows(NullPointerException.class, () -> new AlertDialogFragment().onCreateDialog(null));
		AlertDialogFragment blank = new AlertDialogFragment();
		activity.getFragmentManager().beginTransaction().add(blank, "error").commitNow();
		// Once added, the fragment builds its own dialog once and returns it again on later calls,
		// and showsDialog ends up false.
		assertSame(blank.onCreateDialog(null), blank.onCreateDialog(null));
		assertFalse(blank.getShowsDialog());
	}

	@Test
	public void menuDialog() {
		MenuItemImpl menu = new MenuItemImpl();
		menu.items.add(new MenuEntry("Open", 'o', () -> got.add("open")));
		menu.items.add(new MenuEntry("Bold", 'b', () -> got.add("bold")));
		MenuDialogHelper helper = new MenuDialogHelper();
		helper.menu = menu;
		helper.presenter = new ListMenuPresenter(menu);
		helper.presenter.callback = helper;
		helper.dialog = new MenuDialog(activity);
		helper.dialog.show();
		// Clicking index 1 performs the second entry, Bold, and dismisses the dialog.
		helper.onClick(helper.dialog, 1);
		assertFalse(helper.dialog.isShowing());
		helper.dialog.show();
		// Idles the main looper so that work posted by show runs before the keys arrive.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			// The menu key's down and up are both consumed, and the pair closes the dialog.
			assertTrue(helper.onKey(helper.dialog, KeyEvent.KEYCODE_MENU, new KeyEvent(action, KeyEvent.KEYCODE_MENU)));
		}
		assertFalse(helper.dialog.isShowing());
		// A shortcut key still performs its matching entry while the dialog is closed, so got ends
		// with bold, then open.
		assertTrue(helper.onKey(helper.dialog, KeyEvent.KEYCODE_O, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O)));
		assertEquals(asList("bold", "open"), got);
	}

	@Test
	public void searchViewSavedState() {
		SearchViewSavedState state = new SearchViewSavedState(new View.BaseSavedState(AbsSavedState.EMPTY_STATE));
		state.isIconified = true;
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// The creator given a class loader rebuilds both the flag and the nested View saved state
		// from the rewound parcel.
		SearchViewSavedState read = new SavedStateCreator((byte) 2).createFromParcel(parcel, getClass().getClassLoader());
		assertTrue(read.isIconified);
		assertTrue(read.getSuperState() instanceof View.BaseSavedState);
	}

	@Test
	public void actionBarAnimationEnds() {
		WindowDecorActionBar bar = new WindowDecorActionBar();
		bar.container = new ActionBarContainer(activity);
		bar.content = new View(activity);
		bar.moveContent = true;
		bar.content.setTranslationY(30);
		bar.container.setTransitioning(true);
		bar.animation = bar.mode = "mode";
		bar.destroyListener = got::add;
		ViewAnimatorEndListener hide = new ViewAnimatorEndListener(bar, (byte) 0);
		// Ending the hide animation twice reports the mode to the destroy listener only once.
		hide.onAnimationEnd(bar.container);
		hide.onAnimationEnd(bar.container);
		assertEquals(asList("mode"), got);
		// Hide also makes the container GONE, clears its transitioning flag, resets the content
		// translation and drops the animation.
		assertTrue(bar.container.getVisibility() == View.GONE && !bar.container.isTransitioning && bar.content.getTranslationY() == 0);
		assertNull(bar.animation);
		bar.animation = "show";
		bar.container.layout(0, 0, 10, 10);
		// The show variant drops the animation and requests a new layout of the container that was
		// laid out just before.
		new ViewAnimatorEndListener(bar, (byte) 1).onAnimationEnd(bar.container);
		assertTrue(bar.animation == null && bar.container.isLayoutRequested());
	}

	@Test
	public void insetsAdapter() {
		WindowInsets given = new WindowInsets.Builder().build(), left = new WindowInsets.Builder().build();
		View view = new View(activity);
		// The adapter gives the listener compat insets that unwrap to the same platform object,
		// and returns the platform insets of the compat result.
		assertSame(left, new WindowInsetsListenerAdapter(view, (v, in) -> got.add(in.toWindowInsets()) ? new WindowInsetsCompat(left) : null).onApplyWindowInsets(view, given));
		assertSame(given, got.get(0));
	}

	@Test
	public void savedStateHolder() {
		SavedStateHolder holder = new SavedStateHolder();
		assertSame(holder.getLifecycle(), holder.getLifecycle());
		Bundle components = new Bundle(), saved = new Bundle();
		components.putBundle("form", new Bundle());
		saved.putBundle(SavedStateRegistryImpl.SAVED_COMPONENTS_KEY, components);
		SavedStateRegistryController controller = holder.initSavedStateController(saved);
		// A second init returns the first controller and ignores its bundle.
		assertSame(controller, holder.initSavedStateController(new Bundle()));
		// Components restored under the saved-components key can be taken back by their name.
		assertNotNull(holder.getSavedStateRegistry().consumeRestoredStateForKey("form"));
		// Restored values are stored as lists per key, and the predicate accepts only strings, so
		// 5 cannot be saved.
		holder.registryOwner = new SaveableStateRegistryImpl(Collections.singletonMap("k", asList("v")), v -> v instanceof String);
		assertEquals("v", holder.consumeRestored("k"));
		assertFalse(holder.canBeSaved(5));
		holder.registerProvider("n", () -> "z");
		// performSave calls each provider and stores its value in a list under that provider's
		// key.
		assertEquals(asList("z"), holder.performSave().get("n"));
	}
}
