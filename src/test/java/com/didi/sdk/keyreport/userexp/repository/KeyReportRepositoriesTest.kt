/*
 * Checks that the car-circle, comment and event-vote repositories pass each call to their RPC
 * service and hand its callback back to the caller. Services are built by RpcServiceFactory on a
 * base URL ending in /api, and their requests are expected at LocalNetServer under that path.
 * check sends, compares the request path, waits for a parsed answer and returns the JSON body, so
 * map arguments can be checked field by field.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.foundation.net.Answer
import com.didi.sdk.foundation.net.LocalNetServer
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyReportRepositoriesTest {
    private val server = LocalNetServer()

    /**
     * A new factory per service; the URL's /api path is the prefix of every checked path.
     */
    private fun <T : RpcService> service(type: Class<T>): T =
        RpcServiceFactory(RuntimeEnvironment.getApplication()).newRpcService(type, "https://report.example/api")

    /** Checks the path [send] reaches and that a parsed answer comes back; gives the body sent. */
    private fun <T> check(path: String, send: (Answer<T>) -> Unit) = Answer<T>().let { answer ->
        send(answer)
        // take waits up to 30 s, so a repository that never sends fails here instead of hanging.
        val request = server.take()
        assertEquals(path, request.path)
        // The default answer {"errno":0} must arrive through onSuccess as a non-null value.
        assertNotNull(answer.await().value)
        // Parsed as JSON, so each request is expected to carry a JSON body.
        request.body
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun repositoriesPassRequestsAndCallbacksThroughTheirServices() {
        val carCircle = CarCircleRepositoryImpl(service(RpcServiceCarCircle::class.java))
        check("/api/postExpComment") { carCircle.postExpComment(ExpPostCommentRequest(), it) }
        check("/api/addExpGreat") { carCircle.addExpGreat(ExpGreatRequest(), it) }
        check("/api/delExpGreat") { carCircle.delExpGreat(ExpGreatRequest(), it) }

        val comments = CommentRepositoryImpl(service(RpcServiceComment::class.java))
        val listBody = check("/api/fetchCommentList") { comments.fetchCommentList(hashMapOf("page" to 2), it) }
        // Map entries are expected as top-level JSON fields.
        assertEquals(2, listBody["page"].asInt)
        check("/api/fetchCommentConfig") { comments.fetchCommentConfig(hashMapOf(), it) }

        val votes = EventVoteRepositoryImpl(service(RpcServiceEventVote::class.java))
        val voteBody = check("/api/fetchEventVoteDetail") { votes.fetchEventVoteDetail(hashMapOf("event_id" to "e1"), it) }
        assertEquals("e1", voteBody["event_id"].asString)
    }
}
