package app.di4;

import javax.inject.Named;
import javax.inject.Singleton;

public class NamedServiceModule {

    @Named()
    @Singleton
    public ts.j_2 provideDefaultService() {
        return app.scheduler.VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC();
    }

    @Named()
    @Singleton
    public ts.j_2 provideBackupService() {
        return st.VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC();
    }

    @Named()
    @Singleton
    public ts.j_2 provideFallbackService() {
        return st.VxRXsyOxXfCDNa9IUTN5.pMdIRV1uyTNWXDM0VTdG();
    }
}
