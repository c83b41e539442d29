/*
 * Queues typed or messenger requests for a shared client and, through a separate constructor,
 * formats tagged log output. Each field changes role with the constructor. In queue mode, handler
 * is the queue, counter is the next request id from 1, tag is the application context and
 * logPrefix is the executor. In logging mode they hold a tag filter, the lowest enabled level, the
 * tag string and a bracketed prefix. Both enqueue methods are synchronized, give the request to
 * the current queue and return its completion task.
 */
package messenger;

import android.content.Context;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public final Object logPrefix;
    public Object handler;
    public int counter;
    public final Object tag;

    // A mode of 2 selects the typed service queue, any other value the messenger request queue.
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService, int i) {
        if (i != 2) {
            this.handler = new RequestQueue(this);
            this.counter = 1;
            this.logPrefix = scheduledExecutorService;
            this.tag = context.getApplicationContext();
        } else {
            this.handler = new ipc.ServiceQueue(this, null);
            this.counter = 1;
            this.tag = context.getApplicationContext();
            this.logPrefix = scheduledExecutorService;
        }
    }

    
    public synchronized static MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            // Created lazily under the class lock with a one-thread scheduler and mode 0, so later
            // calls ignore their context.
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new concurrent.NamedThreadFactory("MessengerIpcClient"))), 0);
        }
        return instance;
    }

    public void debug(String str, Object... args) {
        // Output is written only when the lowest enabled level found by the string constructor is
        // VERBOSE (2) or DEBUG (3).
        if (this.counter <= 3) {
            Log.d((String)this.tag, formatMessage(str, args));
        }
    }

    public void error(String str, Object... args) {
        Log.e((String)this.tag, formatMessage(str, args));
    }

    /**
     * formatMessage, debug and error read tag and logPrefix as strings, as the logging constructor
     * sets them.
     */
    public String formatMessage(String str, Object... args) {
        // Arguments are applied only when present, so a message with a literal percent sign and no
        // arguments is not run through String.format.
        if (args != null && args.length > 0) {
            str = String.format(Locale.US, str, args);
        }
        return ((String)this.logPrefix).concat(str);
    }

    /**
     * Fits a client built with mode 2, since the handler is read as a ServiceQueue.
     */
    public synchronized <T> com.google.android.gms.tasks.Task<T> enqueue(ipc.TypedRequest<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String description = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(description.length() + 9).append("Queueing ").append(description).toString());
        }
        // If the current queue turns the request down, a fresh queue replaces it and receives the
        // request instead.
        if (!((ipc.ServiceQueue)this.handler).add(request)) {
            handler = new ipc.ServiceQueue(this, null);
            ((ipc.ServiceQueue) handler).add(request);
        }
        return  request.completion.task;
    }

    /**
     * Fits the getInstance client, which mode 0 gives a RequestQueue.
     */
    public synchronized <T> com.google.android.gms.tasks.Task<T> enqueueRequest(Request2<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String request2 = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(request2.length() + 9).append("Queueing ").append(request2).toString());
        }
        // A refused request goes to a new RequestQueue that replaces the old one.
        if (!((RequestQueue)this.handler).add(request)) {
            handler = new RequestQueue(this);
            ((RequestQueue) handler).add(request);
        }
        return request.completion.task;
    }

    public synchronized int nextId() {
        // Post-increment returns the current value, so a queue-mode client hands out 1, 2, 3 and
        // so on.
        return counter++;
    }

    public MessengerIpcClient(String str, String[] prefixes) {
        String prefix;
        int count = prefixes.length;
        // With no prefixes, messages are logged without any bracketed prefix.
        if (count == 0) {
            prefix = "";
        } else {
            StringBuilder builder = util.StringBuilders.newBuilder('[');
            int i;
            for (i = 0; i < count; i++) {
                String part = prefixes[i];
                // A comma goes in only once the builder holds more than its starting character, so
                // parts are separated without a leading comma.
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            builder.append("] ");
            prefix = builder.toString();
        }
        this.logPrefix = prefix;
        this.tag = str;
        this.handler = new logging.LogTagFilter<>(str, 9);
        // Lowest log level enabled for the tag, or 8 when none is.
        this.counter = 2;
        while (this.counter <= 7 && !Log.isLoggable((String)this.tag, this.counter)) {
            this.counter = this.counter+1;
        }
    }
}
