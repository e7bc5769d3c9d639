/*
 * Collects the module component; build then checks it with Checks.checkRequirement and passes it
 * to a new AssetPackExtractionComponent, returned as a DateRepository.
 */
package app.oblanex;

import lc.Checks;

public final class AssetPackComponentBuilder {
    public ZalteBexViews moduleComponent;

    public AssetPackComponentBuilder(BuilderAccess access) {
    }

    public final AssetPackComponentBuilder setModuleComponent(ZalteBexViews component) {
        this.moduleComponent = component;
        return this;
    }

    public final DateRepository build() {
        Checks.checkRequirement(this.moduleComponent, ZalteBexViews.class);
        return new AssetPackExtractionComponent(this.moduleComponent, null);
    }
}
