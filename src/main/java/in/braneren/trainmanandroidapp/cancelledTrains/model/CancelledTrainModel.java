package in.braneren.trainmanandroidapp.cancelledTrains.model;

/**
 * A train cancelled or diverted today, as the enquiry page lists it: the part it does not run
 * (source to destination) and why.
 */
public class CancelledTrainModel {
    public String trainNo;
    public String trainName;
    public String trainType;
    public String startDate;
    public String trainSrc;
    public String trainDstn;
    public String cancelTypeStr;
    public boolean isDivertedType;
}
