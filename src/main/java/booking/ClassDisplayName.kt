package booking

import melnenor.TrainViewCallbacks

/**
 * The class code's readable name with the code, e.g. "Sleeper (SL)"; null or an unknown code gives
 * "Invalid Class" (the train views' own mapping).
 */
fun String?.getClassDisplayName(): String = TrainViewCallbacks.DefaultImpls.getClassDisplayName(null, this)
