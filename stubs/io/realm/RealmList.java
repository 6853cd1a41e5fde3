// In-memory stand-in for Realm's RealmList: a plain list; only its type is used (LoginRealmRealmProxyInterface names it).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;
}
