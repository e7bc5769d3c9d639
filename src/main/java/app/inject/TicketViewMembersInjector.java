/*
 * Sets the Gson field on a ZalteBexViewModel; injectMembers does nothing, so only the static
 * injectHelper assigns it.
 */
package app.inject;

import dagger.MembersInjector;

import com.google.gson.Gson;

public final class TicketViewMembersInjector implements MembersInjector<ZalteBexViewModel> {

    @Override
    public void injectMembers(ZalteBexViewModel presenter) {

    }

    public static void injectHelper(ZalteBexViewModel presenter, Gson helper) {
        presenter.gson = helper;
    }
}
