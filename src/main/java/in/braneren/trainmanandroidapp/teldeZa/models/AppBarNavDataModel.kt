package `in`.braneren.trainmanandroidapp.teldeZa.models

import og.upSjVUx8xoBZkN32Z002

data class AppBarNavDataModel(
    @upSjVUx8xoBZkN32Z002("homepage_tab_bars")
    var tabBarsList: List<AppBarNavItemModel>?
)
