/*
 * Action1 that holds a repository and an e-mail and, each time it is called, stores that e-mail
 * through saveUserEmail, ignoring the emitted value; authLogin attaches it with doOnNext.
 */
package cn.dramevio.data.module.customer;

import rx.functions.Action1;

final class UserEmailSaveAction implements Action1 {
    private final UseDataRepository repository;
    private final String email;

    private UserEmailSaveAction(UseDataRepository repository, String email) {
        this.repository = repository;
        this.email = email;
    }

    private static Action1 newInstance(UseDataRepository repository, String email) {
        return new UserEmailSaveAction(repository, email);
    }

    public static Action1 create(UseDataRepository repository, String email) {
        return new UserEmailSaveAction(repository, email);
    }

    @Override
    public void call(Object ignored) {
        this.repository.saveUserEmail(email, ignored);
    }
}
