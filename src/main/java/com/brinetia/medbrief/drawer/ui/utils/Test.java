/*
 * Supplies fixed sample data. generateDummyFeeds appends the content string resource fifty times
 * to a shared static list. The two factories build a RegistrationDetail with a constant address,
 * names, gender, mobile and speciality id. One takes email and password from the caller; the other
 * uses fixed values.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.ui.App;

import java.util.ArrayList;
import java.util.List;

public class Test {

    public  static List<String> list= new ArrayList<>();

    /**
     * The list is never cleared here, so each call adds fifty more entries. Two calls leave 100
     * identical strings.
     */
    public static void generateDummyFeeds()
    {
        for(int i=0; i<50; i++)
        {
            list.add(App.getStringFromResource(R.string.content));
        }
    }

    public static RegistrationDetail generateDummyRegistrationDetail(String email, String password)
    {
        RegistrationDetail registrationDetail= new RegistrationDetail();
        registrationDetail.setEmail(email);
        registrationDetail.setPassword(password);
        registrationDetail.setAddress("Airoli");
        registrationDetail.setCountry("India");
        registrationDetail.setCity("Airoli");
        registrationDetail.setState("Maharashtra");
        registrationDetail.setGender("1");
        registrationDetail.setFirstname("testfirst");
        registrationDetail.setLastname("testlast");
        registrationDetail.setMobile("0000000000");
        // "1" is the same value as SpecialityIds.Allergist.
        registrationDetail.setSpeciality_ids("1");

        return registrationDetail;
    }

    public static RegistrationDetail generateDummyRegistrationDetail()
    {
        RegistrationDetail registrationDetail= new RegistrationDetail();
        registrationDetail.setEmail("test.user@example.com");
        registrationDetail.setPassword("PASSWORD_PLACEHOLDER");
        registrationDetail.setAddress("Airoli");
        registrationDetail.setCountry("India");
        registrationDetail.setCity("Airoli");
        registrationDetail.setState("Maharashtra");
        registrationDetail.setGender("1");
        registrationDetail.setFirstname("testfirst");
        registrationDetail.setLastname("testlast");
        registrationDetail.setMobile("0000000000");
        registrationDetail.setSpeciality_ids("1");

        return registrationDetail;
    }
}
