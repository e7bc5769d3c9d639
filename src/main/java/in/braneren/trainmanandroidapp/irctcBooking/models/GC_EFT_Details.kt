package `in`.braneren.trainmanandroidapp.irctcBooking.models

/**
 * The GC/EFT part of a TDR reason. No caller reads its contents; it is kept so a reason that
 * carries it still parses.
 */
class GC_EFT_Details
