/*
 * MainActivity hosts the app's single screen and a biometric prompt. The constructor wires a
 * fragment host, a lifecycle registry, a saved-state provider, configuration and new-intent
 * observers, and a context listener before any lifecycle callback runs. The conversation state is
 * filled from the "conv" intent extra in onCreate and onNewIntent, and onBackPressed clears it.
 * The static resumed flag is switched in onResume and onPause. authenticate validates its input,
 * finds or adds a tagged BiometricFragment, and then builds and starts a platform BiometricPrompt.
 * It caches the executor, callbacks and cancellation signal in view models so repeated calls reuse
 * them.
 */
package com.galnolia.sync.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.galnolia.sync.R;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import unnamed.WeakCallbackHolder;
import unnamed.ClickHandler;
import unnamed.SavedStateProvider;
import unnamed.CancellationFactory;
import unnamed.ConfigListener;
import unnamed.AuthCallbackRef;
import unnamed.Assertions;
import unnamed.BiometricViewModel;
import unnamed.ViewModelClassRef;
import unnamed.NotificationHelper;
import unnamed.ContextAwareHelper;
import unnamed.CallbackHolder;
import unnamed.ConfigValue;
import unnamed.ComponentActivityKt;
import unnamed.SyncRepository;
import unnamed.ContentHolder;
import unnamed.BackStackRecord;
import unnamed.EdgeToEdgeHelper;
import unnamed.CallbackFactory;
import unnamed.FragmentManager;
import unnamed.FragmentManagerImpl;
import unnamed.ComposableLambdaImpl;
import unnamed.SessionManager;
import unnamed.BiometricApi;
import unnamed.BiometricFlags;
import unnamed.BiometricAuthenticators;
import unnamed.MutableState;
import unnamed.HandlerHolder;
import unnamed.BiometricFragment;
import unnamed.ActivityObserver;
import unnamed.PromptInfoBuilder;
import unnamed.HostCallbacks;
import unnamed.ExecutorHolder;
import unnamed.BaseActivity;
import unnamed.HolderRef;
import unnamed.LifecycleRegistry;
import unnamed.SavedStateRegistry;
import unnamed.ActivityResultLauncher;

public final class MainActivity extends BaseActivity {
    /** Whether the screen is in front: messages that come in meanwhile are not notified. */
    public static volatile boolean resumed;
    /**
     * Holds the open conversation's id from the "conv" extra, or null when none is open;
     * onBackPressed treats null as the list.
     */
    public final MutableState conversation;

    /**
     * Every collaborator is created here so that onCreate and the base class find the fragments
     * holder, the lifecycle registry and the listener sets already filled in.
     */
    public MainActivity() {
        // Fragment host bound to this activity.
        HostCallbacks host = new HostCallbacks();
        host.owner = this;
        Handler handler = new Handler();
        host.activity = this;
        host.context = this;
        host.handler = handler;
        host.fragmentManager = new FragmentManagerImpl();
        // The store-store fence orders the writes to host's fields before the write that publishes
        // host. Another thread reading controller.value then sees a fully set host.
        VarHandle.storeStoreFence();
        HolderRef controller = new HolderRef((byte) 19);
        controller.value = host;
        VarHandle.storeStoreFence();
        // authenticate later casts fragments.value back to HostCallbacks to reach its fragment
        // manager, so this value must stay a HostCallbacks.
        fragments = controller;
        lifecycleRegistry = new LifecycleRegistry(this, true);
        stopped = true;
        SavedStateRegistry registry = savedStateController.savedStateRegistry;
        SavedStateProvider provider = new SavedStateProvider((byte) 2);
        provider.activity = this;
        VarHandle.storeStoreFence();
        registry.registerSavedStateProvider("android:support:lifecycle", provider);
        ActivityObserver configObserver = new ActivityObserver((byte) 0);
        configObserver.activity = this;
        VarHandle.storeStoreFence();
        // The same observer class goes into the configuration set and, below, into the new-intent
        // set; only the byte given to each constructor tells them apart.
        configurationListeners.add(configObserver);
        ActivityObserver intentObserver = new ActivityObserver((byte) 1);
        intentObserver.activity = this;
        VarHandle.storeStoreFence();
        newIntentListeners.add(intentObserver);
        ConfigListener contextListener = new ConfigListener((byte) 1);
        contextListener.activity = this;
        VarHandle.storeStoreFence();
        ContextAwareHelper helper = contextHelper;
        // Deliver the current value right away if it is already available.
        ConfigValue current = (ConfigValue) helper.current;
        if (current != null) {
            contextListener.onAvailable(current);
        }
        ((CopyOnWriteArraySet) helper.listeners).add(contextListener);
        // Starts as null, meaning no conversation is open until an intent supplies one.
        conversation = new MutableState(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        // FLAG_SECURE marks the window content as secure, which blocks screenshots and keeps it
        // off non-secure displays.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        Intent intentMain = getIntent();
        // A missing intent or a missing "conv" extra leaves conversation at null, so the screen
        // opens with no conversation.
        if (intentMain != null) {
            String convParam = intentMain.getStringExtra("conv");
            if (convParam != null) {
                conversation.setValue(convParam);
            }
        }
        ContentHolder content = new ContentHolder((byte) 2);
        content.activity = this;
        VarHandle.storeStoreFence();
        // The composed content is built around a ContentHolder that refers back to this activity;
        // the numeric key is passed through unchanged.
        ComponentActivityKt.setContent(this, new ComposableLambdaImpl(-525961053, true, content));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String conv = intent.getStringExtra("conv");
        // A new intent without the extra keeps whatever conversation is already open instead of
        // clearing it.
        if (conv != null) conversation.setValue(conv);
    }

    @Override
    public void onBackPressed() {
        // An opened conversation goes back to the list; on the list, back does what Android does.
        if (conversation.getValue() != null) {
            conversation.setValue(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Coming to the front also cancels the notification with id 2, alongside setting the
        // resumed flag.
        NotificationHelper.from(this).cancel(2);
    }

    @Override
    public final void onPause() {
        // The flag is cleared before the base class pauses, so messages are treated as background
        // from the start of pausing.
        resumed = false;
        super.onPause();
    }

    /** Hands permission results to the launchers that asked (MultiTask 12's notification permission). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // dispatch returns true when a registered launcher took the result; only unclaimed results
        // fall through to the base class.
        if (!ActivityResultLauncher.dispatch(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Hands activity results to the launchers that asked (the camera app's picture). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes reach the launchers here, while the data intent goes
        // only to the base class fallback.
        if (!ActivityResultLauncher.dispatchResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a biometric prompt titled title, with the two click handlers stored in a
     * PromptInfoBuilder as the client callback. It returns early, logging or calling
     * Assertions.fail, on a null executor, an empty title, a null fragment manager, saved fragment
     * state, or a fragment without an activity or context.
     */
    public final void authenticate(String title, ClickHandler positiveClickHandler, ClickHandler negativeClickHandler) {
        Executor executor = getMainExecutor();
        PromptInfoBuilder promptInfo = new PromptInfoBuilder();
        promptInfo.positiveHandler = positiveClickHandler;
        promptInfo.negativeHandler = negativeClickHandler;
        VarHandle.storeStoreFence();

        if (executor == null) {
            Assertions.fail("Executor must not be null.");
            return;
        }

        FragmentManager fm = ((HostCallbacks) fragments.value).fragmentManager;

        BiometricViewModel vm = (BiometricViewModel) new SessionManager(this)
                .get(ViewModelClassRef.of(BiometricViewModel.class));
        // Always set the latest client executor.
        vm.clientExecutor = executor;

        // Always set the latest client callback.
        vm.clientCallback = promptInfo;

        // Show the prompt only if the prompt info is valid.
        if (TextUtils.isEmpty(title)) {
            Assertions.fail("Title must be set and non-empty.");
            return;
        }
        // negativeText is the label of the negative button, and it is set to null further down
        // when the fragment has no prompt info, which leaves the button off.
        String negativeText = "Use PIN";
        if (TextUtils.isEmpty("Use PIN")) {
            Assertions.fail("Negative text must be set and non-empty.");
            return;
        }
        TextUtils.isEmpty("Use PIN");

        // This holder carries the title and becomes fragment.viewModel.promptInfo. That field is
        // the title source and also selects the confirmation and authenticator settings below.
        HolderRef info = new HolderRef((byte) 6);
        info.value = title;
        VarHandle.storeStoreFence();

        if (fm == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }

        // Don't show the prompt if the FragmentManager has been saved and unable to commit fragment
        // transactions at this time.
        if (fm.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }

        // Reuse the existing fragment or add a new one.
        BiometricFragment fragment = (BiometricFragment) fm.findFragmentByTag("androidx.biometric.BiometricFragment");
        // A new fragment is committed and its pending transactions are executed here, before the
        // getActivity check below, which returns early when the fragment has no activity.
        if (fragment == null) {
            fragment = new BiometricFragment();

            // First time creating the fragment, so add to the fragment manager.
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.add(0, fragment,
                    "androidx.biometric.BiometricFragment");
            transaction.commit(true, true);
            fm.executePending(true);
            fm.finishPending();
        }

        // Show the authentication prompt for the fragment.
        if (fragment.getActivity() == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        // promptInfo is replaced on every call, even while a prompt is showing, so the latest
        // title is the one read when a prompt is next built.
        fragment.viewModel.promptInfo = info;
        // Show the prompt if it hasn't been shown yet.
        if (!fragment.viewModel.promptShowing) {
            if (fragment.getContext() == null) {
                Log.w("BiometricFragment", "Not showing biometric prompt. Context is null.");
                return;
            }

            BiometricViewModel viewModel = fragment.viewModel;
            // promptShowing is set before the prompt is built, so a second call while it is true
            // only updates promptInfo and builds nothing.
            viewModel.promptShowing = true;
            viewModel.ignoringCancel = true;

            fragment.isUsingFingerprintDialog();

            final BiometricPrompt.Builder builder =
                    BiometricApi.createBuilder(
                            fragment.requireContext().getApplicationContext());

            HolderRef titleHolder = fragment.viewModel.promptInfo;
            // With a null holder or a null title, the builder gets no title.
            CharSequence titleText = titleHolder != null ? (CharSequence) titleHolder.value : null;
            if (titleText != null) {
                BiometricApi.setTitle(builder, titleText);
            }
            if (fragment.viewModel.promptInfo == null) {
                negativeText = null;
            }

            // The negative-button listener is created once and cached on the view model. It holds
            // the view model only through a WeakReference, so it does not keep the view model
            // reachable.
            if (!TextUtils.isEmpty(negativeText)) {
                final Executor clientExecutor = fragment.viewModel.getClientExecutor();

                BiometricViewModel buttonViewModel = fragment.viewModel;
                AuthCallbackRef authCallbackRef = buttonViewModel.negativeButtonListener;
                if (authCallbackRef == null) {
                    authCallbackRef = new AuthCallbackRef((byte) 0);
                    authCallbackRef.viewModelRef = new WeakReference<>(buttonViewModel);
                    VarHandle.storeStoreFence();
                    buttonViewModel.negativeButtonListener = authCallbackRef;
                }

                BiometricApi.setNegativeButton(builder, negativeText, clientExecutor, authCallbackRef);
            }
            // Confirmation is required only when promptInfo is null, and the
            // allowed-authenticators value is 15 when promptInfo is set and 0 otherwise.
            BiometricFlags.setConfirmationRequired(builder, fragment.viewModel.promptInfo == null);
            BiometricAuthenticators.setAllowed(builder, fragment.viewModel.promptInfo != null ? 15 : 0);

            final BiometricPrompt prompt = BiometricApi.build(builder);

            final Context appContext = fragment.getContext();

            BiometricViewModel signalVm = fragment.viewModel;
            // The cancellation-signal provider is created lazily and kept on the view model, so
            // later calls on the same view model reuse it.
            SyncRepository repoHolder = signalVm.cancellationSignalProvider;
            if (repoHolder == null) {
                repoHolder = new SyncRepository((byte) 3, false);
                repoHolder.factory = new ExecutorHolder((byte) 19);
                VarHandle.storeStoreFence();
                signalVm.cancellationSignalProvider = repoHolder;
            }
            // Create the cancellation signal once and cache it.
            CancellationSignal signal = (CancellationSignal) repoHolder.signal;
            // As long as the provider keeps it, the same CancellationSignal serves every prompt
            // started from this view model.
            if (signal == null) {
                signal = CancellationFactory.create();
                repoHolder.signal = signal;
            }

            final HandlerHolder handlerHolder =
                    new HandlerHolder((byte) 0);
            Looper mainLooper = Looper.getMainLooper();
            // Binding the handler to the main looper means anything posted through it runs on the
            // main thread.
            handlerHolder.handler = new Handler(mainLooper);
            VarHandle.storeStoreFence();

            BiometricViewModel callbackVm = fragment.viewModel;
            CallbackHolder callbackHolder = callbackVm.authenticationCallbackProvider;
            // The callback provider is created once, and its WeakCallbackHolder reaches the view
            // model only through a WeakReference.
            if (callbackHolder == null) {
                WeakCallbackHolder weakCallback = new WeakCallbackHolder();
                weakCallback.viewModelRef = new WeakReference<>(callbackVm);
                VarHandle.storeStoreFence();
                callbackHolder = new CallbackHolder((byte) 3);
                callbackHolder.listener = weakCallback;
                VarHandle.storeStoreFence();
                callbackVm.authenticationCallbackProvider = callbackHolder;
            }
            BiometricPrompt.AuthenticationCallback callback = (BiometricPrompt.AuthenticationCallback) callbackHolder.callback;
            // The platform callback is built from that listener once and cached, so repeated
            // prompts share one callback object.
            if (callback == null) {
                callback = CallbackFactory.create((WeakCallbackHolder) callbackHolder.listener);
                callbackHolder.callback = callback;
            }

            try {
                // A NullPointerException from starting the prompt is logged and reported to the
                // fragment as error 1. The message comes from the default error string, or is
                // empty when appContext was null.
                BiometricApi.authenticate(prompt, signal, handlerHolder, callback);
            } catch (NullPointerException e) {
                Log.e("BiometricFragment", "Got NPE while authenticating with biometric prompt.", e);
                String errorString = appContext != null
                        ? appContext.getString(R.string.default_error_msg) : "";
                fragment.sendErrorAndDismiss(1, errorString);
            }
        }
    }
}
