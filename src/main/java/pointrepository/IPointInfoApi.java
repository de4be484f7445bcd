package pointrepository;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

/**
 * The point information endpoint of the card API.
 */
public interface IPointInfoApi {
    @POST("card-ria/v2/screen/point-information")
    Object getPointInformation(Continuation<? super ResultData<PointInfoData>> continuation);
}
