/*
 * Holds the train list filter state (class choices and selectable departure time, arrival time,
 * origin and destination entries) and passes it between Android components as a Parcelable. The
 * check methods read the same fields to report whether any filter is selected.
 * getAppliedFiltersArrayForEvent turns the selected entries into readable labels. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models

import android.os.Parcel
import android.os.Parcelable

data class TrainFilterData(
    var classData:TrainClassData?,
    var listOfDepartureTime:MutableList<DepartureArrivalFilterData>,
    var listOfArrivalTime:MutableList<DepartureArrivalFilterData>,
    var listOfOriginStation:MutableList<OriginDestinationStationFilterData>,
    var listOfDestinationStation:MutableList<OriginDestinationStationFilterData>):Parcelable{

    /**
     * Reads the class data and then the four lists in the order writeToParcel writes them;
     * reordering either side would put data into the wrong list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TrainClassData::class.java.classLoader),
        parcel.createTypedArrayList(DepartureArrivalFilterData.CREATOR) as MutableList<DepartureArrivalFilterData>,
        parcel.createTypedArrayList(DepartureArrivalFilterData.CREATOR) as MutableList<DepartureArrivalFilterData>,
        parcel.createTypedArrayList(OriginDestinationStationFilterData.CREATOR) as MutableList<OriginDestinationStationFilterData>,
        parcel.createTypedArrayList(OriginDestinationStationFilterData.CREATOR) as MutableList<OriginDestinationStationFilterData>
    ) {
    }

    /**
     * default constructor
     */
    constructor():this(
    TrainClassData(),
    mutableListOf(),
    mutableListOf(),
    mutableListOf(),
    mutableListOf())




    /**
     * @return true if exactly one of AC or non Ac class is Selected
     * else return false
     */
    fun isClassFilterApplied() : Boolean{
        // `true.xor(x)` binds before `==`, so this computes ac == !nonAc: ac true with nonAc false
        // gives true, both true or both false give false, and a null classData gives false.
        return classData?.acClassSelected==true.xor(classData?.nonAcClassSelected==true)
    }


    fun isAcClassFilterApplied()=classData?.acClassSelected==true
    /**
     * @return
     * true if isAllDayRunningFilterApplied return true
     */
    fun isAllDayTrainFilterApplied() = classData?.isAllDayRunningFilterApplied()==true
    /**
     * True when any class flag, the all-day running filter or any list entry is selected; isEmpty
     * tests the same conditions and returns the opposite.
     */
    fun isFilterApplied(): Boolean {

        return (classData?.nonAcClassSelected==true ||
                classData?.acClassSelected==true ||
                classData?.isAllDayRunningFilterApplied()==true ||
                listOfDepartureTime.any { it.isSelected() } ||
                listOfArrivalTime.any { it.isSelected() } ||
                listOfOriginStation.any { it.isSelected() } ||
                listOfDestinationStation.any { it.isSelected() })
    }

    fun getAppliedFiltersArrayForEvent(): ArrayList<String> {

        // Inside `also`, `it` is the result list, so each loop names its element `data` to keep
        // `it` pointing at the list.
        return ArrayList<String>().also {
            // With no selection this returns the empty list before any label is built.
            if(isFilterApplied().not()){
                return it
            }
            // Labels are added in a fixed order: class, departure, arrival, destination, origin.
            // For example, AC selected plus one departure entry titled X gives ["Ac class",
            // "DepartureTime Selected X"]. The all-day running filter counts in isFilterApplied
            // but adds no label here.
            if(classData?.acClassSelected==true) {
                it.add("Ac class")
            }
            if(classData?.nonAcClassSelected==true) {
                it.add("Non Ac class")
            }

            listOfDepartureTime.forEach {data->
                if(data.isSelected()){
                    it.add("DepartureTime Selected ${data.titleText}")
                }
            }

            listOfArrivalTime.forEach {data->
                if(data.isSelected()){
                    it.add("ArrivalTime Selected ${data.titleText}")
                }
            }


            listOfDestinationStation.forEach {data->
                if(data.isSelected()){
                    it.add("Destination Selected ${data.stationCode}")
                }
            }

            listOfOriginStation.forEach {data->
                if(data.isSelected()){
                    it.add("Origin Selected ${data.stationCode}")
                }
            }
        }
    }


    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TrainFilterData> {
        override fun createFromParcel(parcel: Parcel): TrainFilterData {
            return TrainFilterData(parcel)
        }

        override fun newArray(size: Int): Array<TrainFilterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(classData, flags)
        parcel.writeTypedList(listOfDepartureTime)
        parcel.writeTypedList(listOfArrivalTime)
        parcel.writeTypedList(listOfOriginStation)
        parcel.writeTypedList(listOfDestinationStation)
    }

    /**
     * Zero means the parcel has no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    fun isEmpty(): Boolean {

        return !(listOfArrivalTime.any { it.isSelected()} ||
                listOfDepartureTime.any { it.isSelected() } ||
                listOfDestinationStation.any { it.isSelected() } ||
                listOfDestinationStation.any { it.isSelected() } ||
                listOfOriginStation.any { it.isSelected() } ||
                classData?.acClassSelected==true ||
                classData?.nonAcClassSelected==true ||classData?.isAllDayRunningFilterApplied()==true)
    }


}
