/*
 * Holds the current User as observable LiveData through one shared instance.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import com.meldetra.aiboxing.http.entity.User;

//用户数据
public final class UserStore extends MutableLiveData<User> {

    public final static UserStore instance = new UserStore();
}
