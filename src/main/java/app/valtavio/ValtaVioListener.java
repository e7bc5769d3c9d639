/*
 * Callback for a tap on a sponsored ad; receives the tapped ad's model.
 */
package app.valtavio;

import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

public interface  ValtaVioListener {

        void onAdClick(ValtaVioModel adModel);

}
