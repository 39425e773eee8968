/*
 * Holds one value that arrives later and the callbacks waiting for it; setResult runs those
 * callbacks on the thread that calls it.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later. Listeners added before it arrives are called when it is set, those
 * added after are called at once.
 */
public class AsyncResult<T> {
    public interface Listener<T> {
        void onResult(T result);
    }

    private final List<Listener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    public AsyncResult<T> addListener(Listener<T> listener) {
        if (complete) {
            listener.onResult(result);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public void setResult(T result) {
        this.result = result;
        // This is set before the loop, so a listener that adds another listener during its
        // callback has it run at once instead of changing the list being iterated.
        complete = true;
        for (Listener<T> listener : listeners) {
            listener.onResult(result);
        }
        listeners.clear();
    }
}
