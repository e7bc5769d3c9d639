package app.celltower;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;

import java.util.List;

/**
 * Access to stored cell tower rows.
 */
public interface CellTowerDao {

    void insertAll(List<CellTowerDBEntity> cell_tower_data);

    void deleteByKey(String key);

    /**
     * Looks up one tower by cell id, LAC, MCC, MNC and provider.
     */
    CellTowerDBEntity findTower(int id, int lac, String mcc, String mnc, String provider);
}
