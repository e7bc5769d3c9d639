/*
 * Shows a bitmap fetched from a URL inside a composable, with a shimmer placeholder until it
 * arrives. A state object kept across passes by the composer starts as null. Each pass asks Glide
 * to load the URL as a bitmap, and the target's callback writes the result into that state. The
 * same pass reads the state and draws either the bitmap or the shimmer, then registers a lambda
 * that reruns the function with the same arguments.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.wallet.promo.LoadingShimmerEffectKt;

import androidx.compose.foundation.ImageKt;

import g0.Modifier;

import kotlin.jvm.functions.Function2;

import hu.Lambda;

import kotlin.Unit;

import v.ComposerKt;
import v.MutableState;
import v.a1_2;
import v.l1_2;
import v.rNbefBm4csEueC8IfO0e;

import z0.ehxz8DtE1h8kfhK6ql40;

public final class ImageFromNetworkKt {
    /**
     * The composer must be the one driving the current pass; changed carries per-argument flags
     * and defaults carries the omitted-argument bits checked just below.
     */
    public static final void ImageFromNetwork(final Context context, final String url, Modifier initialModifier, ehxz8DtE1h8kfhK6ql40 initialContentScale, final float shimmerSize, rNbefBm4csEueC8IfO0e composer, final int changed, final int defaults) {
        Modifier modifier;
        ehxz8DtE1h8kfhK6ql40 contentScale;
        Unit unit = null;

        rNbefBm4csEueC8IfO0e currentComposer = composer.AVMVmQOLFDkRwO472xlc(1896853785);
        // Bits 4 and 8 of defaults mark an omitted modifier and content scale
        modifier = (defaults & 4) != 0 ? Modifier.SF0bjlBVpZQNUUl6OUzm : initialModifier;
        contentScale = (defaults & 8) != 0 ? ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50() : initialContentScale;

        if (ComposerKt.x()) { ComposerKt.I(1896853785, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.ImageFromNetworkComposable (ImageFromNetworkComposable.kt:24)"); }
        currentComposer.xvepTbJpDDbNQL6JMFCE(-492369756);
        Object rememberedValue = currentComposer.lYLMVnxNO9ZXK165x0aC();
        Object empty = rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC();

        // A new state is made only when the slot still holds the empty marker, so the state from
        // the first pass is reused instead of being reset to null; it starts as null, which sends
        // the first pass to the shimmer.
        if (rememberedValue == empty) {
            rememberedValue = l1_2.lYLMVnxNO9ZXK165x0aC(null, null, 2, null);
            currentComposer.r(rememberedValue);
        }
        currentComposer.v();
        final MutableState mutableState = (MutableState) rememberedValue;

        // The load is issued on every pass, not just the first; when it finishes, the bitmap goes
        // into the shared state so a later pass reads it.
        com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Bitmap resource = bitmap;
                updateBitmap(mutableState, resource);
            }

            // Nothing is done on clear, so the state keeps whatever bitmap it holds.
            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });

        Bitmap bitmap = getBitmap(mutableState);
        currentComposer.xvepTbJpDDbNQL6JMFCE(-439585024);
        if (bitmap != null) {
            // Bits 7-9 of changed stay in place for the modifier, and bits 10-12 shift up three to
            // 13-15 for the content scale, e.g. changed 1024 gives 8192 there.
            ImageKt.Image(l0.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5(bitmap), "", modifier, null, contentScale, 0.0f, null, 0, currentComposer, (changed & 896) | 56 | ((changed << 3) & 57344), 232);
            unit = Unit.INSTANCE;
        }
        currentComposer.v();
        // Show the loading placeholder until the bitmap has arrived
        if (unit == null) {
            // Bits 13-15 of changed drop to 1-3 for shimmerSize and bits 7-9 drop to 4-6 for the
            // modifier, e.g. changed 8192 gives 2 and 896 gives 112.
            LoadingShimmerEffectKt.LoadingShimmerEffect(shimmerSize, modifier, (androidx.compose.runtime.Composer) currentComposer, ((changed >> 12) & 14) | ((changed >> 3) & 112), 0);
        }

        if (ComposerKt.x()) {
            ComposerKt.H();
        }
        a1_2 scopeUpdate = currentComposer.h();
        if (scopeUpdate != null) {
            final Modifier capturedModifier = modifier;
            final ehxz8DtE1h8kfhK6ql40 capturedContentScale = contentScale;

            class ImageFromNetworkUpdater extends Lambda implements Function2 {
                ImageFromNetworkUpdater() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e updatedComposer, int updatedChanged) {
                    // The captured, already-resolved modifier and content scale are passed back
                    // with bit 0 set on the original changed; updatedChanged is not used.
                    ImageFromNetworkKt.ImageFromNetwork(context, url, capturedModifier, capturedContentScale, shimmerSize, updatedComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    render((rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.ZDlzPmLD4e98BCm404bC(new ImageFromNetworkUpdater());
        }
    }

    public static final void setBitmap(MutableState<Bitmap> mutableState, Bitmap bitmap) {
        mutableState.setValue(bitmap);
    }

    public static final void updateBitmap(MutableState mutableState, Bitmap bitmap) {
        setBitmap(mutableState, bitmap);
    }

    public static final Bitmap getBitmap(MutableState<Bitmap> mutableState) {
        return mutableState.getValue();
    }
}
