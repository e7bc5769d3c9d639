/*
 * Keeps one mutable list of trip-tracking rows, each a ZenleVioDetailTrackingModel tagged with an
 * integer view type, and builds or patches that list from a TaFullTrackApiResponse.
 * buildTrackingItems clears the list and refills it in a fixed order, using buildCnfItems,
 * buildWaitItems and buildFinalStatusItems. updateTrackingItems and deliverTrackingItems later
 * swap status rows and main-title rows in place and hand the list to a callback, and
 * addFlightInfoItem inserts a flight row and a download link. Every method works on the same
 * trackingItems instance and returns or passes that instance, so callers see later changes. The
 * patching methods look up their positions by view type, so buildTrackingItems is expected to run
 * first.
 */
package app.zenlevio;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;
import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.text.StringsKt;


import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class GstDetailsUiState {

    public final int spanCount = 5;
    public final int minSpanCount = 4;

    /**
     * This one list is mutated by every builder and patcher, and it is returned by reference
     * rather than copied, so any caller holding it sees later swaps.
     */
    public final ArrayList<ZenleVioDetailTrackingModel> trackingItems = new ArrayList<>();

    /**
     * completeStatus marks the booked rows, confirmStatus or pendingStatus marks the chart row,
     * and walletStatus or downloadStatus becomes the data of a view-type-9 link row.
     */
    public final String confirmStatus = "confirm";
    public final String pendingStatus = "pending";
    public final String walletStatus = "tm_wallet";
    public final String completeStatus = "complete";
    public final String downloadStatus = "download";

    /**
     * Swaps the status rows for the given ticket status, then delegates to deliverTrackingItems,
     * which also swaps the main titles and invokes listUpdateResponse. It runs straight through
     * and returns Unit.INSTANCE.
     */
    public Object updateTrackingItems(
            TaFullTrackApiResponse trackApiResponse,
            int ticketStatus,
            boolean isChartPrepared,
            Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> listUpdateResponse,
            Continuation<? super Unit> continuation
    ) {
        // The position is taken before removal so that the new rows land where the old block
        // began. A result of -1 means there is no anchor, and then the status rows are left as
        // they are.
        int itemToRemoveIndex = PassengerFormUiState.findIndex(3, this.trackingItems);
        if (ticketStatus == 99) {
            if (itemToRemoveIndex != -1) {
                // The predicate matches every view-type-3 row, so all status rows are removed,
                // whether they came from cnf or wait data, before the wait rows go in at the saved
                // position.
                CollectionsKt.removeAll(trackingItems, WaitStatusItemPredicate.INSTANCE);
                trackingItems.addAll(itemToRemoveIndex, this.buildWaitItems(trackApiResponse));
            }
        } else if (ticketStatus == 98 && itemToRemoveIndex != -1) {
            CollectionsKt.removeAll(trackingItems, CnfStatusItemPredicate.INSTANCE);
            trackingItems.addAll(itemToRemoveIndex, this.buildCnfItems(trackApiResponse));
        }

        this.deliverTrackingItems(trackApiResponse, ticketStatus, isChartPrepared, listUpdateResponse);

        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the list in this order: a booked header (type 6), the booked row and the chart row
     * (type 1), a type-2 row holding the pair of flags, the status rows, the final-status rows,
     * then an optional wallet link (type 9) and an optional conclusive row (type 7).
     */
    public final ArrayList<ZenleVioDetailTrackingModel> buildTrackingItems(
            TaFullTrackApiResponse trackApiResponse,
            boolean isChartPrepared,
            boolean isTicketDownload) {
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        this.trackingItems.clear();
        // add first item which is complete regardless of the current status
        this.trackingItems.add(new ZenleVioDetailTrackingModel(6,
                new TaFullTrackApiResponse.Data.Status(completeStatus, "", "Ticket Successfully Booked", true, false, false), false));

        // add first sub item  complete status regardless of the current status
        this.trackingItems.add(new ZenleVioDetailTrackingModel(1, new TaFullTrackApiResponse.Data.Status(completeStatus, "", "Ticket Successfully Booked", true,
                false, false), false));

        // add second  item .
        final String chartPreparedStatus = isChartPrepared ? this.confirmStatus : this.pendingStatus;
        this.trackingItems.add(new ZenleVioDetailTrackingModel(1, new TaFullTrackApiResponse.Data.Status(chartPreparedStatus, "", "Chart Prepared", true,
                false, false), false));

        // chart prepared / ticket download state item
        this.trackingItems.add(new ZenleVioDetailTrackingModel(2,
                new kotlin.Pair<>(Boolean.valueOf(isChartPrepared), Boolean.valueOf(isTicketDownload)), false));

        //show cnf or wait item
        if (isChartPrepared) {
            // Status rows come from wait data only when the chart is prepared and the ticket is
            // not downloaded; both other cases use cnf data.
            if (isTicketDownload) {
                this.trackingItems.addAll(this.buildCnfItems(trackApiResponse));
            } else {
                this.trackingItems.addAll(this.buildWaitItems(trackApiResponse));
            }
        } else {
            this.trackingItems.addAll(this.buildCnfItems(trackApiResponse));
        }

        trackingItems.addAll(buildFinalStatusItems(trackApiResponse, isChartPrepared, isTicketDownload));

        // The wallet row is added only when canShowWalletLink is exactly TRUE. A null response,
        // null data or a null flag all skip it.
        final boolean canShowWalletLink = trackApiResponse != null && trackApiResponse.getData() != null && Intrinsics.areEqual(trackApiResponse.getData().getCanShowWalletLink(), Boolean.TRUE);
        if (canShowWalletLink) {
            this.trackingItems.add(new ZenleVioDetailTrackingModel(9, walletStatus, false));
        }

        // The conclusive row needs the conclusive object and its button text to be non-null.
        if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getConclusive() != null && trackApiResponse.getData().getConclusive().getButtonText() != null) {
            this.trackingItems.add(new ZenleVioDetailTrackingModel(7, trackApiResponse.getData().getConclusive(), false));
        }

        return this.trackingItems;
    }

    /**
     * Scans forward and returns the position of the first view-type-9 row, or -1 when there is
     * none.
     */
    public final int indexOfWalletLink() {
        Iterator<ZenleVioDetailTrackingModel> iterator = trackingItems.iterator();
        int index = 0;
        boolean foundWalletLink = false;
        while (iterator.hasNext()) {
            boolean isWalletLink = iterator.next().getViewType() == 9;
            if (isWalletLink) {
                foundWalletLink = true;
                break;
            }
            index++;
        }
        return foundWalletLink ? index : -1;
    }

    /**
     * Walks backwards from the end. After previous() returns an item, nextIndex() is that item's
     * own position: with 10 rows and the last main title at 7, previous() yields row 7 and
     * nextIndex() gives 7.
     */
    public final int lastConfirmTitleIndex() {
        int size = this.trackingItems.size();
        ListIterator listIterator = this.trackingItems.listIterator(size);
        while (listIterator.hasPrevious()) {
            ZenleVioDetailTrackingModel currentItem = (ZenleVioDetailTrackingModel) listIterator.previous();
            boolean isMainTitleItem = currentItem.getViewType() == 1 && Intrinsics.areEqual(currentItem.getDoesItMainTitleView(), Boolean.TRUE);
            if (isMainTitleItem) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    /**
     * Scans forward and returns the position of the first main-title row, or -1 when there is
     * none.
     */
    public final int firstMainTitleIndex() {
        int index = 0;
        for (ZenleVioDetailTrackingModel item : this.trackingItems) {
            boolean isMainTitleItem = item.getViewType() == 1 && Intrinsics.areEqual(item.getDoesItMainTitleView(), Boolean.TRUE);
            if (isMainTitleItem) return index;
            index++;
        }
        return -1;
    }

    /**
     * When the chart is not prepared, replaces the main-title rows with fresh ones from the
     * final-status wait list (status 99) or cnf list (status 98). In every case it then passes the
     * shared list to listUpdateResponse.
     */
    public final void deliverTrackingItems(
            TaFullTrackApiResponse trackApiResponse,
            int ticketStatus,
            boolean isChartPrepared,
            Function1<? super ArrayList<ZenleVioDetailTrackingModel>, Unit> listUpdateResponse) {
        if (!isChartPrepared) {
            // No main title lies before the first one, so this position stays valid after the
            // titles are removed, and the new titles start where the old ones began.
            final int itemIndexToAdd = firstMainTitleIndex();
            final ArrayList<ZenleVioDetailTrackingModel> tempListToAdd = new ArrayList<>();
            if (ticketStatus == 99) {
                if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getFinalStatus() != null && trackApiResponse.getData().getFinalStatus().getWait() != null) {
                    for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getFinalStatus().getWait()) {
                        tempListToAdd.add(new ZenleVioDetailTrackingModel(1, status, Boolean.TRUE));
                    }
                }

                //on wait, remove previous main title and add new main title with new wait list
                if (itemIndexToAdd != -1) {
                    // The predicate matches every main title, cnf or wait alike. If the response
                    // has no wait list, the old titles are still removed and nothing takes their
                    // place.
                    CollectionsKt.removeAll(trackingItems, WaitMainTitlePredicate.INSTANCE);
                    trackingItems.addAll(itemIndexToAdd, tempListToAdd);
                }
            } else if (ticketStatus == 98) {
                if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getFinalStatus() != null && trackApiResponse.getData().getFinalStatus().getCnf() != null) {
                    for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getFinalStatus().getCnf()) {
                        tempListToAdd.add(new ZenleVioDetailTrackingModel(1, status, Boolean.TRUE));
                    }
                }

                if (itemIndexToAdd != -1) {
                    CollectionsKt.removeAll(trackingItems, CnfMainTitlePredicate.INSTANCE);
                    trackingItems.addAll(itemIndexToAdd, tempListToAdd);
                }
            }
        }

        listUpdateResponse.invoke(this.trackingItems);
    }

    /**
     * Builds the main-title rows that follow the status rows, using the same choice as
     * buildTrackingItems: cnf final statuses, unless the chart is prepared and the ticket is not
     * downloaded, in which case wait final statuses are used.
     */
    public final ArrayList<ZenleVioDetailTrackingModel> buildFinalStatusItems(TaFullTrackApiResponse trackApiResponse, boolean isChartPrepared, boolean isTicketDownload) {
        ArrayList<ZenleVioDetailTrackingModel> finalStatusItemsList = new ArrayList<>();
        if (isChartPrepared) {
            if (isTicketDownload) {
                if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getFinalStatus() != null && trackApiResponse.getData().getFinalStatus().getCnf() != null) {
                    for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getFinalStatus().getCnf()) {
                        finalStatusItemsList.add(new ZenleVioDetailTrackingModel(1, status, Boolean.TRUE));
                    }
                }
            } else {
                if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getFinalStatus() != null && trackApiResponse.getData().getFinalStatus().getWait() != null) {
                    for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getFinalStatus().getWait()) {
                        finalStatusItemsList.add(new ZenleVioDetailTrackingModel(1, status, Boolean.TRUE));
                        // After each wait row whose server status equals "completed", ignoring
                        // case, a type-12 refund row follows if refund details exist. For example,
                        // wait statuses A (completed) and B give the rows A, refund, B.
                        String taStatusFromServer = status.getTaStatusFromServer();
                        if (taStatusFromServer != null && StringsKt.equals(taStatusFromServer, "completed", true) && trackApiResponse.getData() != null && trackApiResponse.getData().getRefundDetails() != null) {
                            finalStatusItemsList.add(new ZenleVioDetailTrackingModel(12, trackApiResponse.getData().getRefundDetails(), Boolean.TRUE));
                        }
                    }
                }
            }
        } else {
            if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getFinalStatus() != null && trackApiResponse.getData().getFinalStatus().getCnf() != null) {
                for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getFinalStatus().getCnf()) {
                    finalStatusItemsList.add(new ZenleVioDetailTrackingModel(1, status, Boolean.TRUE));
                }
            }
        }
        return finalStatusItemsList;
    }

    /**
     * Turns data.cnf into type-3 rows and sets divider flags on the Status objects themselves, so
     * the response changes too. With three statuses, the first gets a left divider, rows 0 and 1
     * get a bottom divider, and only row 2 gets end padding. Later rows keep whatever left-divider
     * flag they already had.
     */
    public final ArrayList<ZenleVioDetailTrackingModel> buildCnfItems(TaFullTrackApiResponse trackApiResponse) {
        final ArrayList<ZenleVioDetailTrackingModel> tempListToAdd = new ArrayList<>();
        // The size is null only when the list is null, so inside the loop it always holds the real
        // count.
        Integer cnfDataSize = trackApiResponse != null && trackApiResponse.getData() != null ? (trackApiResponse.getData().getCnf() != null) ? trackApiResponse.getData().getCnf().size() : null : null;
        if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getCnf() != null) {
            int index = 0;
            for (TaFullTrackApiResponse.Data.Status status : trackApiResponse.getData().getCnf()) {
                if (index == 0) {
                    status.setLeftDividerNeedToShow(true);
                }
                if (cnfDataSize != null) {
                    status.setBottomDividerNeedToShow(cnfDataSize - 1 != index);
                    status.setNeedPaddingAtEnd(cnfDataSize - 1 == index);
                }
                tempListToAdd.add(new ZenleVioDetailTrackingModel(3, status, false));
                index = index + 1;
            }
        }
        return tempListToAdd;
    }

    /**
     * Works like buildCnfItems but reads data.wait, with the same divider and padding rule. A null
     * response, null data or null wait list gives an empty list.
     */
    public final ArrayList<ZenleVioDetailTrackingModel> buildWaitItems(TaFullTrackApiResponse trackApiResponse) {
        ArrayList<ZenleVioDetailTrackingModel> tempListToAdd = new ArrayList<>();
        Integer waitItemSize = trackApiResponse != null && trackApiResponse.getData() != null ? (trackApiResponse.getData().getWait() != null) ? trackApiResponse.getData().getWait().size() : null : null;
        if (trackApiResponse != null && trackApiResponse.getData() != null && trackApiResponse.getData().getWait() != null) {
            int index = 0;
            for (TaFullTrackApiResponse.Data.Status wait : trackApiResponse.getData().getWait()) {
                if (index == 0) {
                    wait.setLeftDividerNeedToShow(true);
                }
                if (waitItemSize != null) {
                    wait.setBottomDividerNeedToShow(waitItemSize - 1 != index);
                    wait.setNeedPaddingAtEnd(waitItemSize - 1 == index);
                }
                tempListToAdd.add(new ZenleVioDetailTrackingModel(3, wait, false));
                index = index + 1;
            }
        }
        return tempListToAdd;
    }

    /**
     * Inserts a type-8 flight row just after the last main title, then points the link row at
     * download. An existing wallet link has its data replaced; otherwise a new type-9 row goes
     * right after the flight row. For example, a last title at 5 puts the flight row at 6 and the
     * new link at 7.
     */
    public final ArrayList<ZenleVioDetailTrackingModel> addFlightInfoItem(TaOptedFlightInfo flightInfoResponse) {
        final int lastConfirmTitleIndex = lastConfirmTitleIndex();
        if (lastConfirmTitleIndex != -1) {
            this.trackingItems.add(lastConfirmTitleIndex + 1, new ZenleVioDetailTrackingModel(8, flightInfoResponse, false));
        }
        // The search runs after the insertion, so this index already accounts for the flight row.
        final int walletLinkIndex = indexOfWalletLink();
        if (walletLinkIndex != -1) {
            ZenleVioDetailTrackingModel existingWalletLink = trackingItems.get(walletLinkIndex);
            existingWalletLink.setData(new ZenleVioDetailTrackingModel(9, this.downloadStatus, false));
        } else {
            // With no main title the index is -1, so the link goes to position 1, which needs at
            // least one row in the list.
            this.trackingItems.add(lastConfirmTitleIndex + 2, new ZenleVioDetailTrackingModel(9, this.downloadStatus, false));
        }
        return this.trackingItems;
    }
}
