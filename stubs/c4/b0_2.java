// Stands in for androidx.room.RoomDatabase under its obfuscated name c4.b0_2; it is c4.RoomDatabase,
// so one database passes to DAOs written against either name.
package c4;

public abstract class b0_2 extends RoomDatabase {
}
