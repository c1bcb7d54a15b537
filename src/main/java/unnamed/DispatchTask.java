/*
 * Delivers one batch of listener calls prepared by EventDispatcher, choosing the delivery method
 * from the runtime type of the listener array.
 */
package unnamed;

/**
 * The posted half of EventDispatcher: takes the dispatcher's pending listeners and argument when
 * it is made, and delivers them on the event thread by the listeners' type.
 */
final class DispatchTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Object[] array;
    private final Object arg;

    DispatchTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Both references are taken now; run uses these, not whatever the dispatcher holds as
        // pending later.
        array = EventDispatcher.getPendingArray(dispatcher);
        arg = EventDispatcher.getPendingArg(dispatcher);
    }

    public final void run() {
        if (array instanceof MessageListener[]) {
            EventDispatcher.runMessageTask(dispatcher, (MessageListener[]) array, (Message) arg);
        } else if (array instanceof ViewListener[]) {
            EventDispatcher.runViewTask(dispatcher, (ViewListener[]) array, (Component) arg);
        } else if (array instanceof IntPairListener[]) {
            // Int pair and pointer events carry their two ints in an int array; string events
            // carry an Object array of the text and its Font. An array of any other type is
            // ignored.
            int[] pair = (int[]) arg;
            EventDispatcher.runIntPairTask(dispatcher, (IntPairListener[]) array, pair[0], pair[1]);
        } else if (array instanceof PointerListener[]) {
            int[] pair = (int[]) arg;
            EventDispatcher.runPointPairTask(dispatcher, (PointerListener[]) array, pair[0], pair[1]);
        } else if (array instanceof StringListener[]) {
            Object[] pair = (Object[]) arg;
            EventDispatcher.runStringTask(dispatcher, (StringListener[]) array, (String) pair[0], (Font) pair[1]);
        }
    }
}
