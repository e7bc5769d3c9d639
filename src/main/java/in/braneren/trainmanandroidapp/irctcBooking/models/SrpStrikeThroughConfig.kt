package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Any of the three price configs may be null, so callers must handle a missing one.
 */
data class SrpStrikeThroughConfig(
        @upSjVUx8xoBZkN32Z002("non_logged_in")
        val nonLoggedIn: PriceConfig?,
        @upSjVUx8xoBZkN32Z002("new_user")
        val newUser: PriceConfig?,
        @upSjVUx8xoBZkN32Z002("old_user")
        val oldUser: PriceConfig?)
