// Stand-in for ObjectBox's Transaction (io.objectbox:objectbox-java): ObjectBox's native library is
// served for x86_64 only, so the app uses a small in-memory store instead (see BoxStore). A
// transaction here only names its store.
package io.objectbox;

public class Transaction {

    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
