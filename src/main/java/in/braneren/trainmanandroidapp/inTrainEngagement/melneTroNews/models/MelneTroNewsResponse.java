/*
 * Wrapper whose data list holds the news items returned together.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models;

import java.util.ArrayList;

public class MelneTroNewsResponse {
    public ArrayList<MelneTroNews> data;
}
