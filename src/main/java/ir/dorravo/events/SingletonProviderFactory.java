package ir.dorravo.events;

import qu.a_2;

public final class SingletonProviderFactory implements a_2 {
    @Override // qu.a_2
    public Object get() {
        return new ParcelStampProvider();
    }

    /**
     * The holder class delays creating the shared factory until INSTANCE is first read.
     */
    public static final class SingletonHolder {
        public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
    }
}
