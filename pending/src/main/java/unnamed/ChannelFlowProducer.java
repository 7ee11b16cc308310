/*
 * Channel-backed flow that produces its values by collecting the wrapped ListFlow straight into
 * the downstream collector. copyWith keeps the same flow and changes only scope, capacity and
 * overflow policy.
 */
package unnamed;

public final class ChannelFlowProducer extends ChannelFlowOperator {
    /**
     * The bits of n2 pick defaults: bit 2 uses EmptyScope, bit 4 uses capacity -3, and bit 8 uses
     * SUSPEND.
     */
    public ChannelFlowProducer(ListFlow listFlow, ExecutionScope executionScope, int n, OverflowPolicy bufferOverflow, int n2) {
        super((n2 & 4) != 0 ? -3 : n, (n2 & 8) != 0 ? OverflowPolicy.SUSPEND : bufferOverflow, (n2 & 2) != 0 ? EmptyScope.INSTANCE : executionScope, listFlow);
    }

    public ChannelFlowProducer(int n, OverflowPolicy overflowPolicy, ExecutionScope executionScope, ListFlow listFlow) {
        super(n, overflowPolicy, executionScope, listFlow);
    }

    @Override
    public final ChannelFlow copyWith(ExecutionScope executionScope, int n, OverflowPolicy overflowPolicy) {
        return new ChannelFlowProducer(n, overflowPolicy, executionScope, this.flow);
    }

    @Override
    public final ListFlow getProducer() {
        return this.flow;
    }

    @Override
    public final Object produceTo(FlowCollector flowCollector, Continuation continuation) {
        Object d = this.flow.collect(flowCollector, continuation);
        // Passes the suspended marker through unchanged, and maps any finished result to Unit.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
