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
     * Looks up one tower by LAC, cell id, MCC, MNC and train number.
     */
    CellTowerDBEntity findTower(int lac, int id, String mcc, String mnc, String trainNo);
}
