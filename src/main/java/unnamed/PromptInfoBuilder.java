/*
 * onSuccess invokes the positive handler and onError the negative one, whatever the code and
 * message; a handler must be set before its call, or that call throws NullPointerException.
 */
package unnamed;

/** The app's prompt callback: success runs the positive handler, an error the negative one. */
public final class PromptInfoBuilder {
    public ClickHandler positiveHandler;
    public ClickHandler negativeHandler;

    public void onSuccess() {
        positiveHandler.invoke();
    }

    public void onError(int errorCode, CharSequence message) {
        negativeHandler.invoke();
    }
}
