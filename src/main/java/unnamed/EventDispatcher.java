package unnamed;

import java.util.Vector;

/**
 * A class that allows firing events to dedicated interfaces "pointer events, string events, data change events etc."
 */
public final class EventDispatcher {
    /**
     * All listener types share this list. Each dispatch method casts every entry to its own
     * interface, so a dispatcher should hold listeners of a single kind or the cast throws
     * ClassCastException.
     */
    private Vector listeners;
    /**
     * Hand-off for off-thread dispatch: each posted DispatchTask copies both when it is made, under
     * the lock, so a later dispatch can't overwrite what an earlier one posted.
     */
    private Object[] pendingArray;
    private Object pendingArg;

    /**
     * Adds an event listener
     */
    public final synchronized void addListener(Object l) {
        if(listeners == null) {
            listeners = new Vector();
        }
        listeners.addElement(l);
    }
    /**
     * Removes the listener from the list of listeners
     * @param l the listener
     */
    public final synchronized void removeListener(Object l) {
        if(listeners != null) {
            listeners.removeElement(l);
        }
    }

    /**
     * Dispatches two ints to the listeners, directly when on the event thread
     * and otherwise by posting to it. Listeners receive the values in reverse order.
     * 
     * @param x1 the first argument
     * @param y1 the second argument
     */
    public final void dispatchIntPair(int x1, int y1) {
        // With no listeners nothing is copied or posted. The snapshot taken under the lock lets
        // listeners add or remove themselves during delivery without affecting this round.
        if(listeners != null && listeners.size() != 0) {
            IntPairListener[] arr;
            synchronized (this) {
                arr = new IntPairListener[listeners.size()];
                for(int iter = 0 ; iter < arr.length ; iter++) {
                    arr[iter] = (IntPairListener)listeners.elementAt(iter);
                }
            }
            if(Platform.getInstance().isOnEventThread()) {
                // Arguments are swapped: dispatchIntPair(3, 7) calls onIntPair(7, 3), and the
                // posted path keeps the same order.
                invokeIntPair(arr, y1, x1);
                return;
            }
            synchronized (this) {
                pendingArray = arr;
                pendingArg = new int[] {y1, x1};
                Platform.getInstance().postLater(new DispatchTask(this));
            }
        }
    }

    /**
     * Dispatches a string event to the listeners, directly when on the event thread
     * and otherwise by posting to it.
     * 
     * @param str the string
     * @param sourceFont the font
     */
    public final void dispatchStringEvent(String str, Font sourceFont) {
        if(listeners != null && listeners.size() != 0) {
            StringListener[] arr;
            synchronized (this) {
                arr = new StringListener[listeners.size()];
                for(int iter = 0 ; iter < arr.length ; iter++) {
                    arr[iter] = (StringListener)listeners.elementAt(iter);
                }
            }
            if(Platform.getInstance().isOnEventThread()) {
                invokeStringEvent(arr, str, sourceFont);
                return;
            }
            synchronized (this) {
                pendingArray = arr;
                pendingArg = new Object[] {str, sourceFont};
                Platform.getInstance().post(new DispatchTask(this));
            }
        }
    }

    /**
     * Helper method for overloaded events
     */
    private static void invokeIntPair(IntPairListener[] arr, int first, int second) {
        for(int iter = 0 ; iter < arr.length ; iter++) {
            arr[iter].onIntPair(first, second);
        }
    }

    /**
     * Helper method for overloaded events
     */
    private static void invokeStringEvent(StringListener[] arr, String str, Font sourceFont) {
        for(int iter = 0 ; iter < arr.length ; iter++) {
            arr[iter].onStringEvent(str, sourceFont);
        }
    }

    /**
     * Helper method for overloaded events
     */
    private static void invokePointPair(PointerListener[] arr, int x, int y) {
        for(int iter = 0 ; iter < arr.length ; iter++) {
            arr[iter].onPointerPair(x, y);
        }
    }

    /**
     * Dispatches a message to the listeners, directly when on the event thread
     * and otherwise by posting to it.
     * @param evt the event instance
     */
    public final void dispatchMessage(Message evt) {
        // Off the event thread the message object itself becomes the pending argument.
        if(listeners != null && listeners.size() != 0) {
            MessageListener[] arr;
            synchronized (this) {
                arr = new MessageListener[listeners.size()];
                for(int iter = 0 ; iter < arr.length ; iter++) {
                    arr[iter] = (MessageListener)listeners.elementAt(iter);
                }
            }
            if(Platform.getInstance().isOnEventThread()) {
                invokeMessage(arr, evt);
                return;
            }
            synchronized (this) {
                pendingArray = arr;
                pendingArg = evt;
                Platform.getInstance().postLater(new DispatchTask(this));
            }
        }
    }

    /**
     * Dispatches a pair of ints to pointer listeners, directly when on the event thread
     * and otherwise by posting to it.
     */
    public final void dispatchPointPair(int x, int y) {
        if(listeners != null && listeners.size() != 0) {
            PointerListener[] arr;
            synchronized (this) {
                arr = new PointerListener[listeners.size()];
                for(int iter = 0 ; iter < arr.length ; iter++) {
                    arr[iter] = (PointerListener)listeners.elementAt(iter);
                }
            }
            if(Platform.getInstance().isOnEventThread()) {
                invokePointPair(arr, x, y);
                return;
            }
            synchronized (this) {
                pendingArray = arr;
                pendingArg = new int[] {x, y};
                Platform.getInstance().postLater(new DispatchTask(this));
            }
        }
    }

    /**
     * Delivers the message to each listener until it is consumed
     */
    private static void invokeMessage(MessageListener[] l, Message evt) {
        // A listener that consumes the message stops delivery to the rest; a message that arrives
        // already consumed reaches nobody.
        for(int iter = 0 ; iter < l.length ; iter++) {
            if(!evt.isConsumed()) {
                l[iter].onEvent(evt);
            }
        }
    }
    
    /**
     * Invoke the view listeners
     * 
     * @param cmp the component
     */
    public final void dispatchView(Component cmp) {
        if(listeners != null && listeners.size() != 0) {
            ViewListener[] arr;
            synchronized (this) {
                arr = new ViewListener[listeners.size()];
                for(int iter = 0 ; iter < arr.length ; iter++) {
                    arr[iter] = (ViewListener)listeners.elementAt(iter);
                }
            }
            if(Platform.getInstance().isOnEventThread()) {
                invokeView(arr, cmp);
                return;
            }
            synchronized (this) {
                pendingArray = arr;
                pendingArg = cmp;
                Platform.getInstance().postLater(new DispatchTask(this));
            }
        }
    }
    
    private static void invokeView(ViewListener[] l, Component cmp) {
        // Shown versus hidden is read at delivery, so a posted dispatch reports the component's
        // state when the task runs, not when it was dispatched.
        if(cmp.isShown()) {
            for(int iter = 0 ; iter < l.length ; iter++) {
                l[iter].onViewShown(cmp);
            }
        } else {
            for(int iter = 0 ; iter < l.length ; iter++) {
                l[iter].onViewHidden(cmp);
            }
        }
    }

    /**
     * Package-private accessors used by DispatchTask.
     */
    static Object[] getPendingArray(EventDispatcher dispatcher) {
        return dispatcher.pendingArray;
    }

    static Object getPendingArg(EventDispatcher dispatcher) {
        return dispatcher.pendingArg;
    }

    static void runMessageTask(EventDispatcher dispatcher, MessageListener[] array, Message arg) {
        invokeMessage(array, arg);
    }

    static void runViewTask(EventDispatcher dispatcher, ViewListener[] array, Component arg) {
        invokeView(array, arg);
    }

    /**
     * Forwards the arguments as received, since the swap already happened when the pending array
     * was built.
     */
    static void runIntPairTask(EventDispatcher dispatcher, IntPairListener[] array, int y, int x) {
        invokeIntPair(array, y, x);
    }

    static void runPointPairTask(EventDispatcher dispatcher, PointerListener[] array, int x, int y) {
        invokePointPair(array, x, y);
    }

    static void runStringTask(EventDispatcher dispatcher, StringListener[] array, String s, Font font) {
        invokeStringEvent(array, s, font);
    }
}
