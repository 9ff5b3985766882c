// Stand-in: com.google.firebase.ktx.Firebase (Firebase KTX, not runnable here).
package com.google.firebase.ktx

object Firebase
