package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend block. Each create call yields a fresh copy sharing the same action and state
 * holder.
 */
public final class EnabledEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;
    public final MutableState $uiState;

    public EnabledEffect(Function0 action, MutableState uiState, Continuation completion) {
        super(2, completion);
        this.$action = action;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState uiState = this.$uiState;
        return new EnabledEffect(this.$action, uiState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // State is read when the block runs, not when it is created; the action fires only if
        // loggedIn is true then.
        if (((LoginUiState) this.$uiState.getValue()).getLoggedIn()) {
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be a CoroutineScope or the cast throws, yet create ignores it.
        return ((EnabledEffect) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
