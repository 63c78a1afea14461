// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore is not served here): the error type
// of snapshot listeners. The in-memory stand-in raises none.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
