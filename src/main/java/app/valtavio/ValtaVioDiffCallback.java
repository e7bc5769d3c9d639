/*
 * Lets RecyclerView's DiffUtil decide whether a sponsored ad item is the same entry as before and
 * whether its displayed data changed. Identity and content are checked separately, so an item can
 * keep its identity while being rebound with new content.
 */
package app.valtavio;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

/**
 * DiffUtil callback for sponsored ad lists: items match by ID, contents match by
 * ad content, names, deeplink, image URLs and open-in target.
 */
public final class ValtaVioDiffCallback extends DiffUtil.ItemCallback<ValtaVioModel> {

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two ads that both lack an ID count as the
     * same item.
     */
    @Override
    public boolean areItemsTheSame(@NonNull ValtaVioModel oldItem,
                                  @NonNull ValtaVioModel newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    /**
     * The nested name and image holders are compared by their English and Hindi texts, and a null
     * holder counts as null texts. A missing holder therefore equals one whose texts are both
     * null. Fields not listed here, such as the app bar title or sponsor icon, do not trigger a
     * rebind when they change.
     */
    @Override
    public boolean areContentsTheSame(@NonNull ValtaVioModel oldItem,
                                     @NonNull ValtaVioModel newItem) {
        return Intrinsics.areEqual(oldItem.getAdContent(), newItem.getAdContent())
                && Intrinsics.areEqual(
                        oldItem.getAdName() != null ? oldItem.getAdName().getEnglishText() : null,
                        newItem.getAdName() != null ? newItem.getAdName().getEnglishText() : null)
                && Intrinsics.areEqual(
                        oldItem.getAdName() != null ? oldItem.getAdName().getHindiText() : null,
                        newItem.getAdName() != null ? newItem.getAdName().getHindiText() : null)
                && Intrinsics.areEqual(oldItem.getDeeplink(), newItem.getDeeplink())
                && Intrinsics.areEqual(
                        oldItem.getImageUrl() != null ? oldItem.getImageUrl().getEnglishText() : null,
                        newItem.getImageUrl() != null ? newItem.getImageUrl().getEnglishText() : null)
                && Intrinsics.areEqual(
                        oldItem.getImageUrl() != null ? oldItem.getImageUrl().getHindiText() : null,
                        newItem.getImageUrl() != null ? newItem.getImageUrl().getHindiText() : null)
                && Intrinsics.areEqual(oldItem.getOpenIn(), newItem.getOpenIn());
    }
}
