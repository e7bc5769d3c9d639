package in.braneren.trainmanandroidapp.inTrainEngagement;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

/**
 * Adds nothing to BaseActivityBraneren; InTrainEngagementActivity extends this type.
 */
public class BranerenBaseActivityWithLifeCycle extends BaseActivityBraneren {}
