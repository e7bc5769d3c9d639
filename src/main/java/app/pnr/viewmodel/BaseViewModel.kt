/*
 * Only declares an abstract repo typed Any, which subclasses override.
 */
package app.pnr.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the PNR screens' view models: each names the repository its calls go through.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val repo: Any
}
