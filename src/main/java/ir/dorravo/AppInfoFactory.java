package ir.dorravo;

import javax.inject.Provider;

public final class AppInfoFactory implements Provider {
    @Override // Provider
    public Object get() {
        return new AppInfo();
    }

    public static final class SingletonHolder {
        public static final AppInfoFactory INSTANCE = new AppInfoFactory();
    }
}
