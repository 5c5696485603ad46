package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.User;

public interface UserDao {

    long insert(User user);

    /**
     * UserDao_Impl returns one row, or null when the table is empty.
     */
    User getUser();

    int deleteAll();
}
