package ir.dorravo;

import javax.inject.Provider;

public final class ClockFactoryFactory implements Provider {
    @Override // Provider
    public Object get() {
        return new ClockFactory();
    }

    public static final class SingletonHolder {
        public static final ClockFactoryFactory INSTANCE = new ClockFactoryFactory();
    }
}
