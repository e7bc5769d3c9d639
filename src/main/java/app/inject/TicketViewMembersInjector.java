package app.inject;

import dagger.MembersInjector;

import ng.qlNx0DiGYsDzmM5nyJ1I;

public final class TicketViewMembersInjector implements MembersInjector<ZalteBexViewModel> {

    @Override
    public void injectMembers(ZalteBexViewModel presenter) {

    }

    /**
     * Writes the helper into the view model's gson field after construction.
     */
    public static void injectHelper(ZalteBexViewModel presenter, qlNx0DiGYsDzmM5nyJ1I helper) {
        presenter.gson = helper;
    }
}
