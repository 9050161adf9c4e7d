package cn.dramevio.data.module.user.entity;

import android.text.TextUtils;

import cn.dramevio.domain.interactor.module.user.bean.Subordinate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Mapper class used to transform {@link SubordinateEntity} (in the data layer) to
 * {@link Subordinate} in the domain layer.
 */
@Singleton
public class UserDataMapper {

    @Inject
    public UserDataMapper() {
    }

    /**
     * Transform a {@link SubordinateEntity} into an {@link Subordinate}.
     *
     * @param subordinateEntity Object to be transformed.
     * @return {@link Subordinate} if valid {@link SubordinateEntity} otherwise null.
     */
    public Subordinate transform(SubordinateEntity subordinateEntity) {
        Subordinate user = null;
        if (subordinateEntity != null) {
            user = new Subordinate();
            user.setUser_id(subordinateEntity.getUser_id());
            user.setNickname(subordinateEntity.getNickname());
            user.setEmail(subordinateEntity.getEmail());
            user.setAvatar(subordinateEntity.getAvatar());
            if (TextUtils.isEmpty(user.getNickname())) user.setNickname(user.getEmail());
        }
        return user;
    }

    /**
     * Transform a List of {@link SubordinateEntity} into a Collection of {@link Subordinate}.
     *
     * @param userEntitiesCollection Object Collection to be transformed.
     * @return List of the valid {@link Subordinate}s, sorted by nickname.
     */
    public List<Subordinate> transform(Collection<SubordinateEntity> userEntitiesCollection) {
        List<Subordinate> userList = new ArrayList<>();

        for (SubordinateEntity userEntity : userEntitiesCollection) {
            Subordinate user = transform(userEntity);
            if (user != null) {
                userList.add(user);
            }
        }

        Collections.sort(userList, SubordinateComparator.getInstance());
        return userList;
    }

    /**
     * Orders subordinates by nickname.
     */
    static class SubordinateComparator implements Comparator<Subordinate>{

        private SubordinateComparator(){

        }

        public static SubordinateComparator getInstance() {
            return new SubordinateComparator();
        }

        @Override
        public int compare(Subordinate o1, Subordinate o2) {
            return o1.getNickname().compareTo(o2.getNickname());
        }

    }

}
