package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.User;

public class UserLocalSource {

    private final UserDao dao;

    public UserLocalSource(UserDao dao) {
        this.dao = dao;
    }

    public long insert(User user) {
        return dao.insert(user);
    }

    /**
     * With UserDao_Impl, this is null when no user row is stored.
     */
    public User getUser() {
        return dao.getUser();
    }

    public int deleteUsers() {
        return dao.deleteAll();
    }
}
