/*
 * A static initializer sets flag to 0, then derives class-name strings for coroutine stack-trace
 * frames, building a synthetic "_COROUTINE." frame from this class's own file and line. Each
 * getCanonicalName call is wrapped so that a thrown Throwable becomes a Coroutines.failureOf value
 * and class loading does not fail; Nulls.present then chooses between that value and a fixed name.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineStackTraceUtils {
    public static final int flag;

    static {
        flag = 0;
        Throwable throwable = new Exception();
        String simpleName = CoroutineFrame.class.getSimpleName();
        // Index 0 is the frame that created the exception, which is this static initializer, so
        // the file name and line number belong to this class.
        StackTraceElement element = throwable.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseName;
        try {
            baseName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable failure) {
            baseName = Coroutines.failureOf(failure);
        }
        String baseContinuationClassName = (String) (Nulls.present(baseName) != null ? "BaseContinuationImpl" : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineStackTraceUtils.class.getCanonicalName();
        } catch (Throwable failure) {
            recoveryName = Coroutines.failureOf(failure);
        }
        String stackTraceRecoveryClassName = (String) (Nulls.present(recoveryName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryName);
    }
}
