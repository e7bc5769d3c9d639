/*
 * Base for components that may be initialized at most once: the constructor calls a hook on the
 * shared component, either initializer sets the flag, and checkInitialized throws until then.
 */
package app.internal;

import com.google.android.gms.measurement.internal.zzgk;

public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public InitializableComponent(zzgk owner) {
        super(owner);
        component.lYLMVnxNO9ZXK165x0aC();
    }

    /**
     * The subclass hook runs before the component is notified, so if onInitialize throws, the flag
     * stays false and a retry is still allowed.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            onInitialize();
            component.xvepTbJpDDbNQL6JMFCE();
            initialized = true;
        }
    }

    /**
     * Unlike initialize, this skips onInitialize; when isDeferred returns true it does nothing,
     * leaving the flag false so a later initialize still works.
     */
    public final void initializeIfNotDeferred() {
        if(initialized){
            throw new IllegalStateException("Can't initialize twice");
        }else if(!isDeferred()){
            component.xvepTbJpDDbNQL6JMFCE();
            this.initialized = true;
        }
    }

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        if (initialized) {
            return true;
        }
        return false;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean isDeferred();

}
