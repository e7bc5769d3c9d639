package `in`.braneren.trainmanandroidapp.irctcBooking.models

import `in`.braneren.trainmanandroidapp.teldeZa.models.Background
import `in`.braneren.trainmanandroidapp.teldeZa.models.OfferTextConfig
import og.upSjVUx8xoBZkN32Z002

/**
 * Every field defaults to null, so callers must handle a missing background, prefix, suffix or
 * amount config.
 */
data class OfferConfig(
  @upSjVUx8xoBZkN32Z002("background")
  var background: Background? = null,
  @upSjVUx8xoBZkN32Z002("suffix_text")
  var suffix: List<OfferTextConfig>? = null,
  @upSjVUx8xoBZkN32Z002("prefix_text")
  var prefix: List<OfferTextConfig>? = null,
  @upSjVUx8xoBZkN32Z002("amount_text_config")
  var amountTextConfig: OfferTextConfig? = null
)
