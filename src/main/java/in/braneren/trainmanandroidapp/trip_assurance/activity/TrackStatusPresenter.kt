/*
 * Binds the tracking RecyclerView by inheriting entirely from the imported RecyclerViewController,
 * adding no members.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.activity

import android.content.Context
import app.databinding.MainContentBinding
import java.lang.ref.WeakReference
import app.zenlevio.RecyclerViewController as TripRecyclerHelper

class TrackStatusPresenter(
    binding: MainContentBinding?,
    contextRef: WeakReference<Context>
) : TripRecyclerHelper(binding, contextRef)
