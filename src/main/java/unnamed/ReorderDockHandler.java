/*
 * Function-reference object whose kind selects what one argument triggers on the bound receiver
 * held in field d. Kind 0 reorders the dock: it launches a SuspendTask in mode 3 on the
 * HomeViewModel's viewModelScope. Kind 1 adds the argument to a Collection. Kind 2 and all other
 * kinds launch a PageTrimCoroutine in mode 0 or 1 on a CollectorHolder's viewModelScope.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReorderDockHandler extends CallableReference implements Callback {
    public final int kind;

    public ReorderDockHandler(Object obj) {
        // The one-argument constructor always builds kind 0 and records reorderDock as the
        // referenced member.
        super(1, 8, HomeViewModel.class, obj, "reorderDock", "reorderDock(Ljava/util/List;)Lkotlinx/coroutines/Job;");
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // The receiver's type must match the kind: a HomeViewModel, a Collection or a
        // CollectorHolder. A mismatch throws ClassCastException.
        Object obj2 = this.d;
        switch (i) {
            case 0:
                List items = (List) obj;
                items.getClass();
                HomeViewModel homeViewModel = (HomeViewModel) obj2;
                homeViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(homeViewModel, items, null, 3));
                // Kind 0 breaks out of the switch instead of returning, but still ends by
                // returning Unit.
                break;
            case 1:
                Object event = obj;
                ((Collection) obj2).add(event);
                return unit;
            case 2:
                int iIntValue = ((Number) obj).intValue();
                CollectorHolder collectorHolder = (CollectorHolder) obj2;
                collectorHolder.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectorHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageTrimCoroutine(collectorHolder, iIntValue, null, 0));
                return unit;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                CollectorHolder collectorHolder2 = (CollectorHolder) obj2;
                collectorHolder2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectorHolder2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageTrimCoroutine(collectorHolder2, iIntValue2, null, 1));
                return unit;
        }
        return unit;
    }

    /**
     * Arity and flags reach the superclass in a different order from this constructor's
     * parameters. The last parameter selects the kind.
     */
    public ReorderDockHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }
}
