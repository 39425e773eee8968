// Stand-in for the Firebase entry object (Firebase is a Google cloud service this machine lacks):
// the analytics and messaging extensions hang on it.
package com.google.firebase

object Firebase
