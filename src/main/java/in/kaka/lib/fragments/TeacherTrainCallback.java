/*
 * Handles the teacher-training reply. Success switches the fragment to its content state, stores
 * the info and lets the subclass render it; failure runs the base handling and then shows the
 * error state.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.TeacherTrainInfo;
import in.kaka.lib.network.BaseResponseHandler;

class TeacherTrainCallback extends BaseResponseHandler
{
    final TeacherTrainFragment owner;

    TeacherTrainCallback(TeacherTrainFragment owner, Class<? extends BaseInfo> clazz)
    {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseInfo t)
    {
        onTrainInfo((TeacherTrainInfo) t);
    }

    public void onTrainInfo(TeacherTrainInfo trainInfo)
    {
        // The content state is shown before rendering, so the subclass draws into visible views.
        owner.showContent();
        owner.teacherTrainInfo = trainInfo;
        owner.showTeacherTrainInfo();
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo)
    {
        super.handleBaseInfo(baseInfo);
        owner.showError();
    }
}
