/*
 * Requests the signed-in user's detail record, using the user id stored in AppPreferences as the
 * request key. The API's Maybe is returned unsubscribed for the presenter to schedule.
 */
package com.zennomex.furnace.main.model;

import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.bean.request.PersonDetailRequestBean;
import com.zennomex.furnace.main.bean.response.PersonDetailResponseBean;

import io.reactivex.Maybe;

public class PersonDetailModel {


    public Maybe<PersonDetailResponseBean> getPersonDetail ()
    {
        PersonDetailRequestBean data = new PersonDetailRequestBean();
        data.setKey(AppPreferences.getInstance().getUserId().get());
        return HttpClient.HTTP_API.getPersonDetail(data);
    }

}
